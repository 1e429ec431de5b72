/*
 * Holds the argument classes of four special-talk screens. Each pairs a requestKey with that
 * screen's ids or text, and writes with bundleOf and reads with Bundle getters. Strings are read
 * with !!, so a missing requestKey or comment throws NullPointerException. A missing Int key reads
 * as 0 and a missing isLanvaTia as false, so those gaps pass without error.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The arguments of [LiveSpecialTalkCancelFragment] (as Safe Args writes them). */
data class CancelFragmentArgs(val requestKey: String, val talkId: Int, val targetId: Int, val comment: String) : NavArgs {
    /**
     * The keys here must match the ones fromBundle reads. For example, talk 7 with target 3 writes
     * talkId=7 and targetId=3 and reads back as an equal object.
     */
    fun toBundle(): Bundle = bundleOf("requestKey" to requestKey, "talkId" to talkId, "targetId" to targetId, "comment" to comment)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            CancelFragmentArgs(bundle.getString("requestKey")!!, bundle.getInt("talkId"), bundle.getInt("targetId"), bundle.getString("comment")!!)
    }
}

/** The arguments of [LiveSpecialTalkApplicationCommentFragment] (as Safe Args writes them). */
data class LiveSpecialTalkApplicationCommentArgs(val requestKey: String, val talkId: Int, val slotId: Int) : NavArgs {
    /**
     * slotId is read with getInt, so a bundle without it gives slot 0 rather than an error.
     */
    fun toBundle(): Bundle = bundleOf("requestKey" to requestKey, "talkId" to talkId, "slotId" to slotId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            LiveSpecialTalkApplicationCommentArgs(bundle.getString("requestKey")!!, bundle.getInt("talkId"), bundle.getInt("slotId"))
    }
}

/** The arguments of [LiveSpecialTalkAboutFragment] (as Safe Args writes them). */
data class LiveSpecialTalkAboutFragmentArgs(val requestKey: String, val isLanvaTia: Boolean) : NavArgs {
    /**
     * isLanvaTia is read back with getBoolean, so a bundle without it yields false.
     */
    fun toBundle(): Bundle = bundleOf("requestKey" to requestKey, "isLanvaTia" to isLanvaTia)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LiveSpecialTalkAboutFragmentArgs(bundle.getString("requestKey")!!, bundle.getBoolean("isLanvaTia"))
    }
}

/** The arguments of [LiveSpecialTalkApplicationFragment] (as Safe Args writes them). */
data class LiveSpecialTalkApplicationArgs(val requestKey: String, val episodeId: Int, val specialTalkCallId: Int) : NavArgs {
    /**
     * episodeId and specialTalkCallId both read as 0 when absent, so only the requestKey is
     * actually required.
     */
    fun toBundle(): Bundle = bundleOf("requestKey" to requestKey, "episodeId" to episodeId, "specialTalkCallId" to specialTalkCallId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            LiveSpecialTalkApplicationArgs(bundle.getString("requestKey")!!, bundle.getInt("episodeId"), bundle.getInt("specialTalkCallId"))
    }
}
