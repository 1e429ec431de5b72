/*
 * Wraps a list of episode digests into a single row that scrolls sideways. The outer adapter has
 * one item while digests is non-empty. Each bind builds a horizontal layout manager and a fresh
 * EpisodeDigestAdapter for the nested list.
 */
package app.ui.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvera.android.torvera_tv.R
import app.binding3.ListBaseBinding
import com.torvera.android.torvera_tv.core.data.model.EpisodeDigest

class EpisodeDigestRowAdapter(onDigestClicked: (EpisodeDigest) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val onDigestClicked = onDigestClicked
    var digests = emptyList<EpisodeDigest>()

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_archive_panels_episode_digests
    }

    override fun getItemCount(): Int {
        if (digests.isNotEmpty()) {
            return 1
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DigestRowViewHolder(binding)
    }

    class DigestRowViewHolder constructor(internal val binding: ListBaseBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(digests: List<EpisodeDigest>, onDigestClicked: (EpisodeDigest) -> Unit) {
            // Throws if the binding has no recyclerView; layout manager and adapter are replaced
            // on every bind, so nothing from an earlier bind carries over.
            binding.recyclerView!!.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            val adapter = EpisodeDigestAdapter(onDigestClicked)
            binding.recyclerView!!.adapter = adapter
            // toList gives the inner adapter its own list, separate from the row adapter's
            // digests.
            adapter.submitList(digests.toList())


            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DigestRowViewHolder
        viewHolder.bind(digests, onDigestClicked)
    }

}
