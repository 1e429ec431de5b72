package com.torvera.android.torvera_tv.challenge.model

import com.torvera.android.torvera_tv.core.data.model.ChallengeEpisode
import com.torvera.android.torvera_tv.core.data.model.ChallengePanels

/** One topic row of the challenge screen: its title and the episodes taking part. */
data class ChallengeTopicItem(
    val title: String,
    val episodes: List<ChallengeEpisode>
) {
    companion object {
        fun fromTopic(topic: ChallengePanels.Topic) = ChallengeTopicItem(topic.title, topic.episodes)
    }
}
