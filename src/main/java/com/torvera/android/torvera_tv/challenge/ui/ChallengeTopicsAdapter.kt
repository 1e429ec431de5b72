/*
 * A ListAdapter diffs each submitted list of topics with Diff and rebinds the rows that changed.
 * Each bind rebuilds the topic's episode rows from scratch inside the holder's LinearLayout and
 * gives each row its own click handler.
 */
package com.torvera.android.torvera_tv.challenge.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.challenge.R
import com.torvera.android.torvera_tv.challenge.model.ChallengeTopicItem

/**
 * The challenge topics: per topic its title and a row per episode taking part (the live user's
 * name). A tapped episode goes to [onTopicClick] with its id and whether it is still to start.
 */
class ChallengeTopicsAdapter(
    private val onTopicClick: (topicId: Int, hasReadyToStart: Boolean) -> Unit
) : ListAdapter<ChallengeTopicItem, ChallengeTopicsAdapter.ViewHolder>(Diff) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.text_topic_title)
        val episodes: LinearLayout = view.findViewById(R.id.layout_topic_episodes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_challenge_topic_episodes, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        // Holders are reused across topics, so the rows of the previous topic would otherwise stay
        // and new ones would pile up under them.
        holder.episodes.removeAllViews()
        for (episode in item.episodes) {
            val row = LayoutInflater.from(holder.episodes.context)
                .inflate(R.layout.item_certified_episode, holder.episodes, false) as TextView
            row.text = episode.liveUser.name
            // The episode's id goes in as topicId; hasReadyToStart is true only for SCHEDULED, so
            // a live or ended episode passes false.
            row.setOnClickListener { onTopicClick(episode.id, episode.status == ProgramStatus.SCHEDULED) }
            holder.episodes.addView(row)
        }
    }

    private object Diff : DiffUtil.ItemCallback<ChallengeTopicItem>() {
        /**
         * Topics are matched by title alone, so two topics sharing a title count as the same row;
         * contents compare the whole item, episodes included.
         */
        override fun areItemsTheSame(oldItem: ChallengeTopicItem, newItem: ChallengeTopicItem) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: ChallengeTopicItem, newItem: ChallengeTopicItem) = oldItem == newItem
    }
}
