package app.ui.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import app.episode.card.EpisodeCardCommon
import app.binding.item.EpisodeItemBinding

/**
 * Clicks report only the episode id, not the card.
 */
class EpisodeAdapter(onEpisodeClicked: (Int) -> Unit) : ListAdapter<EpisodeCardCommon, RecyclerView.ViewHolder>(diffCallback) {
    val onEpisodeClicked = onEpisodeClicked

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_program_episode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodeViewHolder(binding)
    }

    class EpisodeViewHolder constructor(internal val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(episode:EpisodeCardCommon, onEpisodeClicked: (Int) -> Unit) {
            binding.setEpisodeCard(episode)
            // A new listener per bind captures this row's episode, so a recycled view never
            // reports the previous item's id.
            binding.episodeItem.setOnClickListener(EpisodeClickListener(onEpisodeClicked, episode))
            binding.executePendingBindings()
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EpisodeViewHolder).bind(getItem(position), onEpisodeClicked)
    }

    companion object {

        /**
         * This diff callback informs the RecyclerView how to compare list items.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<EpisodeCardCommon>() {

            override fun areItemsTheSame(oldItem: EpisodeCardCommon, newItem: EpisodeCardCommon): Boolean {
                // Cards with the same episodeId count as one item. A change between them shows up
                // as a content update, not a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EpisodeCardCommon, newItem: EpisodeCardCommon): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/**
 * Keeps the callback and the episode it was built with. onClick reads episodeId at click time.
 */
// Second copy of EpisodeClickListener.java (built, kind 0 does the same): kept as a comment.
// class EpisodeClickListener(onEpisodeClicked: (Int) -> Unit, episode: EpisodeCardCommon) : View.OnClickListener {
//     override fun onClick(view: View?) {
//         onEpisodeClicked(episode.episodeId)
//     }
//
//     private val onEpisodeClicked = onEpisodeClicked
//     private val episode = episode
// }
