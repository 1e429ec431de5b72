package app.ui.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.EpisodeBaseBinding
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest

/**
 * There is no getItemViewType override, so every row uses the default view type 0.
 */
class EpisodeDigestAdapter(onDigestClicked: (EpisodeDigest) -> Unit) : ListAdapter<EpisodeDigest, RecyclerView.ViewHolder>(diffCallback) {
    val onDigestClicked = onDigestClicked
    /**
     * Mirrors the last list passed to submitList, and is null until then or after clearing.
     */
    var digests: List<EpisodeDigest>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the root's layout_* attributes are not applied.
        // RecyclerView supplies default layout params instead.
        val binding = EpisodeBaseBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return EpisodeDigestViewHolder(binding)
    }

    class EpisodeDigestViewHolder constructor(internal val binding: EpisodeBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(digest: EpisodeDigest, onDigestClicked: (EpisodeDigest) -> Unit) {
            binding.setDigest(digest)
            binding.container.setOnClickListener(EpisodeDigestClickListener(onDigestClicked, digest))
            binding.executePendingBindings()
        }
    }

    override fun submitList(list: List<EpisodeDigest>?) {
        // Stored before super.submitList, so digests already holds the new list while the differ
        // is still comparing.
        digests = list
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EpisodeDigestViewHolder).bind(getItem(position), onDigestClicked)
    }

    companion object {

        /**
         * This diff callback informs the RecyclerView how to compare list items.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<EpisodeDigest>() {

            override fun areItemsTheSame(oldItem: EpisodeDigest, newItem: EpisodeDigest): Boolean {
                // Digests with equal id count as the same item. Content changes are checked
                // separately below.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EpisodeDigest, newItem: EpisodeDigest): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/**
 * Captures the digest at bind time, and onClick passes that same instance back.
 */
// Second copy of EpisodeDigestClickListener.java (built): kept as a comment.
// class EpisodeDigestClickListener(onEpisodeClicked: (EpisodeDigest) -> Unit, digest: EpisodeDigest) : View.OnClickListener {
//     override fun onClick(view: View?) {
//         onEpisodeClicked(digest)
//     }
//
//     private val onEpisodeClicked = onEpisodeClicked
//     private val digest = digest
// }
