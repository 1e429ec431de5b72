/*
 * Turns paged Episode items into archive cards in a RecyclerView. The diff callback matches rows
 * by id and redraws a row when anything in it changes. Each bind copies the episode's fields into
 * an archive-type card and routes row taps to the callback given by the owner.
 */
package archive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.item.EpisodeItemBinding
import app.ui.click.EpisodeClickListener
import app.episode.card.EpisodeCardCommon
import com.torvera.android.torvera_tv.core.data.model.Episode

class EpisodeListAdapter(
    private val onClickedEpisode: (episode: Episode) -> Unit
) : PagingDataAdapter<Episode, EpisodeListAdapter.EpisodeViewHolder>(EpisodeDiffCallback) {

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        // getItem can return null for a position whose page is not loaded yet; the card is then
        // bound as null and the click listener is built with a null episode.
        val episode: Episode? = getItem(position)
        val episodeCard = episode?.let {
            EpisodeCardCommon(
                id = it.id,
                title = it.title,
                part = it.part,
                coverImageUrl = it.coverImageUrl,
                startsAt = it.startsAt,
                endsAt = it.endsAt,
                contentsPermission = it.contentsPermission,
                program = it.program,
                teachers = it.teachers,
                promotionalText = it.promotionalText,
                episodeType = EpisodeCardCommon.EpisodeType.ARCHIVE
            )
        }
        holder.binding.setEpisodeCard(episodeCard)
        holder.binding.episodeItem.setOnClickListener(EpisodeClickListener(episode, onClickedEpisode))
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous episode.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EpisodeItemBinding.inflate(inflater, parent, false)
        return EpisodeViewHolder(binding)
    }

    class EpisodeViewHolder(val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root)

    object EpisodeDiffCallback : DiffUtil.ItemCallback<Episode>() {
        override fun areItemsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            // Identity is the id alone, so a changed episode with the same id is treated as an
            // update in place rather than a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Episode, newItem: Episode): Boolean {
            // Compares with equals, so a difference in any compared field makes DiffUtil rebind
            // that row.
            return oldItem == newItem
        }
    }
}
