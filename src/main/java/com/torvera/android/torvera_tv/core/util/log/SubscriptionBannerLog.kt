/*
 * Builds a Puree log entry for a subscription banner being shown. The table name and the show
 * event are fixed, so only the View label chosen by the caller differs between entries.
 */
package com.torvera.android.torvera_tv.core.util.log

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

class SubscriptionBannerLog(view: View) : PureeLog {

    @SerializedName("table_name")
    private val tableName = "android_subscription_banner"
    @SerializedName("event")
    private val event = "show"
    @SerializedName("view")
    private val view = view.label

    /**
     * Several labels are the same strings as RegisterSubscriptionLog.Referrer labels, such as
     * live_ended_dialog and studio_view_live.
     */
    enum class View(val label: String) {
        EPISODE_DETAIL_TOP("episode_detail_top"),
        EPISODE_DETAIL_RECIPE("episode_detail_recipe"),
        EPISODE_DETAIL_ARCHIVE("episode_detail_archive"),
        EPISODE_DETAIL_SPECIAL_TIME("episode_detail_special_time"),
        MENU_TAB("menu_tab"),
        TOP_PANELS_BANNER("top_panels_banner"),
        ARCHIVE_PANELS_BANNER("archive_panels_banner"),
        SPECIAL_TIME_DIALOG("special_time_dialog"),
        LIVE_ENDED_DIALOG("live_ended_dialog"),
        STUDIO_VIEW_LIVE("studio_view_live"),
        STUDIO_VIEW_EPISODE_DETAIL("studio_view_episode_detail"),
        EPISODE_DETAIL_SPECIAL_VIDEO_DIALOG("episode_detail_special_video_dialog"),
        STUDIO_VIEW_ARCHIVE("studio_view_archive")
    }
}
