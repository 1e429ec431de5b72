package com.torvera.android.torvera_tv.ui.live.special_talk

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The arguments of [LiveSpecialTalkCancelFragment] (as Safe Args writes them). */
data class CancelFragmentArgs(val requestKey: String, val talkId: Int, val targetId: Int, val comment: String) : NavArgs {
    fun toBundle(): Bundle = bundleOf("requestKey" to requestKey, "talkId" to talkId, "targetId" to targetId, "comment" to comment)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            CancelFragmentArgs(bundle.getString("requestKey")!!, bundle.getInt("talkId"), bundle.getInt("targetId"), bundle.getString("comment")!!)
    }
}

/** The arguments of [LiveSpecialTalkApplicationCommentFragment] (as Safe Args writes them). */
data class LiveSpecialTalkApplicationCommentArgs(val requestKey: String, val talkId: Int, val slotId: Int) : NavArgs {
    fun toBundle(): Bundle = bundleOf("requestKey" to requestKey, "talkId" to talkId, "slotId" to slotId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            LiveSpecialTalkApplicationCommentArgs(bundle.getString("requestKey")!!, bundle.getInt("talkId"), bundle.getInt("slotId"))
    }
}
