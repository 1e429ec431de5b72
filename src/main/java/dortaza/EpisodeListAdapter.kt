/*
 * Binds paged episodes into list items. Each bind converts the episode into an archive-type card
 * model, attaches a click listener that forwards the episode to the callback, and flushes the
 * binding. The diff callback treats episodes with the same id as the same row and compares
 * contents by equality to decide whether it is rebound.
 */
package dortaza

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.item.EpisodeItemBinding
import app.episode.card.EpisodeCardCommon
import app.ui.click.EpisodeClickListener
import com.torvera.android.torvera_tv.core.data.model.Episode

class EpisodeListAdapter(
    private val onEpisodeClick: (Episode) -> Unit
) :
    PagingDataAdapter<Episode, EpisodeListAdapter.EpisodeViewHolder>(EpisodeDiffCallback) {
    class EpisodeViewHolder(val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        /**
         * getItem can return null for a position not yet loaded, and then the card model is null
         * too.
         */
        val item = getItem(position)
        holder.binding.apply {
            episode = item?.let {
                EpisodeCardCommon(
                    it.id,
                    it.title,
                    it.part,
                    it.coverImageUrl,
                    it.startsAt,
                    it.endsAt,
                    it.contentsPermission,
                    it.program,
                    it.teachers,
                    it.planningText,
                    promotionalText = it.promotionalText,
                    episodeType = EpisodeCardCommon.EpisodeType.ARCHIVE,
                )
            }

            // Set on every bind because holders are reused for other positions.
            episodeItem.setOnClickListener(EpisodeClickListener(item, onEpisodeClick))

            // Flushes the bindings now so a reused holder shows the new episode in this pass, not
            // on the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EpisodeViewHolder(
        EpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    object EpisodeDiffCallback : DiffUtil.ItemCallback<Episode>() {
        // An episode whose fields changed but whose id stayed counts as the same row and is
        // rebound in place.
        override fun areItemsTheSame(oldItem: Episode, newItem: Episode) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Episode, newItem: Episode) = oldItem == newItem
    }

}
