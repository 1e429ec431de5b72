/*
 * Describes a subscription banner being shown on a given screen as a Puree log, with Gson
 * annotations naming the JSON keys.
 */
package com.torvera.android.torvera_tv.appcore.util.puree.logs

import com.torvera.puree.PureeLog
import com.google.gson.annotations.SerializedName

class SubscriptionBannerLog(
    view: View,
    @SerializedName("episode_id")
    private val episodeId: Int? = null,
    @SerializedName("banner_id")
    private val bannerId: Int? = null,
    @SerializedName("special_video_id")
    private val specialVideoId: Int? = null,
): PureeLog {
    @SerializedName("table_name")
    private val tableName = "android_subscription_banner"
    /**
     * Every instance logs the show event; no other event can be sent through this class.
     */
    @SerializedName("event")
    private val event = "show"
    /**
     * The constructor parameter view shadows this property in its own initializer, so view.value
     * reads the enum passed in.
     */
    @SerializedName("view")
    private val view = view.value

    enum class View(val value: String) {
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
        STUDIO_VIEW_ARCHIVE("studio_view_archive"),
    }
}
