package com.torvera.android.torvera_tv.challenge.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvera.android.torvera_tv.challenge.R

/** The challenge screen's navigation actions (Safe-Args form): each hands on the topic's id as "topicId". */
class ChallengeFragmentDirections private constructor() {
    private data class ActionToTopic(override val actionId: Int, val topicId: Int) : NavDirections {
        override val arguments: Bundle get() = Bundle().apply { putInt("topicId", topicId) }
    }

    companion object {
        fun actionToTopic(topicId: Int): NavDirections = ActionToTopic(R.id.action_to_topic, topicId)

        fun actionToTopicWithTimer(topicId: Int): NavDirections = ActionToTopic(R.id.action_to_topic_with_timer, topicId)
    }
}
