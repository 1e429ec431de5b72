/*
 * Converts the studio-view description's request key, the banner view to start on and the log view
 * to and from a Bundle, using the same key names in each direction.
 */
package com.torvera.android.torvera_tv.ui.studio_view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.torvera.android.torvera_tv.appcore.util.puree.logs.SubscriptionBannerLog

/** The arguments of [StudioViewDescriptionFragment] (as Safe Args writes them). */
data class StudioViewDescriptionArgs(
    val requestKey: String,
    val startSubscriptionBannerView: Int,
    val logView: SubscriptionBannerLog.View,
) : NavArgs {
    /**
     * logView is read back with getSerializable, so it must go into the Bundle as a Serializable.
     */
    fun toBundle(): Bundle = bundleOf(
        "requestKey" to requestKey,
        "startSubscriptionBannerView" to startSubscriptionBannerView,
        "logView" to logView,
    )

    companion object {
        // A missing requestKey or logView throws when the value is unwrapped or cast. A missing
        // startSubscriptionBannerView reads as 0.
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StudioViewDescriptionArgs(
            bundle.getString("requestKey")!!,
            bundle.getInt("startSubscriptionBannerView"),
            bundle.getSerializable("logView") as SubscriptionBannerLog.View,
        )
    }
}
