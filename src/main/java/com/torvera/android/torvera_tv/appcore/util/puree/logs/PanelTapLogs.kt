package com.torvera.android.torvera_tv.appcore.util.puree.logs

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * Logs of the older screens' panel taps: one event each, with what was tapped.
 */
object PanelTapLogs {
    /** An episode opened from a followed web link (DeeplinkResolverFragment); the link's episode. */
    fun fromDeeplink(deeplink: String): PureeLog = PanelTapLog("from_deeplink", deeplink)

    private class PanelTapLog(
        @SerializedName("event") private val event: String,
        @SerializedName("deeplink") private val deeplink: String,
    ) : PureeLog {
        @SerializedName("table_name")
        private val tableName = "android_panel_tap"
    }
}
