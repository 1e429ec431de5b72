/*
 * Converts the permission screen's request key and talk id between a Bundle and a typed object.
 * fromBundle throws NullPointerException when requestKey is missing, while a missing talkId reads
 * as 0.
 */
package com.torvera.android.torvera_tv.ui.live.special_talk

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/** The arguments of [LiveSpecialTalkPermissionFragment] (as Safe Args writes them). */
data class PermissionFragmentArgs(val requestKey: String, val talkId: Int) : NavArgs {
    fun toBundle(): Bundle = bundleOf("requestKey" to requestKey, "talkId" to talkId)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PermissionFragmentArgs(bundle.getString("requestKey")!!, bundle.getInt("talkId"))
    }
}
