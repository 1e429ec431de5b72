/*
 * Builds a Puree log entry for the subscription registration flow. The constructor turns the Event
 * and the optional Referrer enums into their labels. Gson serializes these with the episode id,
 * the raw query parameter string and the fixed table name. Referrer records which screen or button
 * opened the flow.
 */
package com.torvera.android.torvera_tv.core.util.log

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

class RegisterSubscriptionLog(
    event: Event,
    referrer: Referrer?,
    @SerializedName("episode_id")
    private val episodeId: Int?,
    @SerializedName("query_parameters")
    private val queryParameters: String?,
) : PureeLog {
    /**
     * Fixed value that names the destination table for every entry of this class.
     */
    @SerializedName("table_name")
    private val tableName = "android_register_subscription"
    @SerializedName("event")
    private val event = event.label
    @SerializedName("referrer")
    private val referrer = referrer?.label

    /**
     * The events cover showing and closing the view, the purchase and restore taps, and the two
     * completion outcomes.
     */
    enum class Event(val label: String) {
        SHOW_REGISTER_SUBSCRIPTION_VIEW("show_register_subscription_view"),
        CLOSE_REGISTER_SUBSCRIPTION_VIEW("close_register_subscription_view"),
        TAP_PURCHASE_BUTTON("tap_purchase_button"),
        TAP_RESTORE_BUTTON("tap_restore_button"),
        SHOW_TERMS_OF_SERVICE("show_terms_of_service"),
        COMPLETE_REGISTRATION("complete_registration"),
        COMPLETE_RESTORE("complete_restore")
    }

    /**
     * Labels need not match the constant names. For example, LIVE_SPECIAL_TALK_ABOUT is written as
     * special_talk_about, without the live prefix.
     */
    enum class Referrer(val label: String) {
        PREMIUM_EPISODE_TOP("premium_episode_top"),
        PREMIUM_EPISODE_MIDDLE("premium_episode_middle"),
        REGULAR_ARCHIVED_EPISODE("regular_archived_episode"),
        URL_SCHEME("url_scheme"),
        MENU_TAB("menu_tab"),
        LIVE_SPECIAL_TIME_BUTTON("live_special_time_button"),
        LIVE_ENDED_DIALOG("live_ended_dialog"),
        LIVE_SPECIAL_TALK_ABOUT("special_talk_about"),
        LIVE_SPECIAL_TALK_APPLY_BUTTON("special_talk_apply_button"),
        STUDIO_VIEW_EPISODE_DETAIL("studio_view_episode_detail"),
        STUDIO_VIEW_LIVE("studio_view_live"),
        EPISODE_DETAIL_SPECIAL_TIME("episode_detail_special_time"),
        EPISODE_DETAIL_SPECIAL_VIDEO_DIALOG("episode_detail_special_video_dialog"),
        EPISODE_DETAIL_SPECIAL_LIVE("episode_detail_special_live"),
        STUDIO_VIEW_ARCHIVE("studio_view_archive"),
        CAMPAIGN("campaign"),
        SPECIAL_SHOP("special_shop"),
        TOP_SPECIAL_LIVE("top_special_live"),
        SPECIAL_CLIP_ARCHIVE("special_clip_archive"),
        PROGRAM_DETAIL("program_detail")
    }
}
