/*
 * Describes how long a screen was shown as a Puree log, and WebPageFragment builds one from its
 * screen-stay timer. Gson annotations name the JSON keys, and the table and event values are
 * fixed.
 */
package com.torvera.android.torvera_tv.appcore.util.puree.logs

import com.torvera.puree.PureeLog
import com.google.gson.annotations.SerializedName

/**
 * Apart from the screen, only screenStayDuration is required; the four ids default to null and are
 * set only by callers that pass them.
 */
class ScreenStayLog(
    viewLabel: View,
    @SerializedName("screen_stay_duration")
    private val screenStayDuration: Int,
    @SerializedName("episode_id")
    private val episodeId: Int? = null,
    @SerializedName("video_id")
    private val videoId: Int? = null,
    @SerializedName("teacher_id")
    private val teacherId: Int? = null,
    @SerializedName("special_video_id")
    private val specialVideoId: Int? = null,
) : PureeLog {
    @SerializedName("table_name")
    private val tableName = "android_screen_stay"
    @SerializedName("view")
    private val view = viewLabel.value
    /**
     * Fixed for every instance, unlike RegisterSubscriptionLog, where the caller chooses the
     * event.
     */
    @SerializedName("event")
    private val event = "screen_stay"

    /**
     * WebPageFragment receives one of these through its arguments and passes its value as the
     * timer's second argument.
     */
    enum class View(val value: String) {
        PROGRAM_MAIN_LIVE("program_main_live"),
        PROGRAM_MAIN_RECIPE_VIDEO("program_main_recipe_video"),
        FAV_MAIN_LIVE("fav_main_live"),
        FAV_MAIN_RECIPE_VIDEO("fav_main_recipe_video"),
        LIVE("live"),
        ARCHIVE("archive"),
        LIVE_RECIPE("live_recipe"),
        ARCHIVE_VIDEO_RECIPE("archive_video_recipe"),
        RECIPE_VIDEO("recipe_video"),
        EPISODE_DETAIL("episode_detail"),
        PUSH_SETTING("push_setting"),
        TEACHER_DETAIL("teacher_detail"),
        PROFILE_SETTING("profile_setting"),
        USAGE("usage"),
        OPINION("opinion"),
        TERMS_OF_SERVICE("terms_of_service"),
        TORVERA_TV_POINT_TERMS_OF_SERVICE("torvera_tv_point_terms_of_service"),
        SPECIFIED_COMMERCIAL_TRANSACTION_LAW("specified_commercial_transaction_law"),
        GOLD_MEMBER_TERMS_OF_SERVICE("gold_member_terms_of_service"),
        PRIVACY_POLICY("privacy_policy"),
        SPECIAL_VIDEO("special_video"),
        SPECIAL_VIDEO_RECIPE("special_video_recipe"),
        CAMPAIGN("campaign"),
        NOTICE("notice"),
        SPECIAL_TALK_WIN_USAGE("special_talk_win_usage"),
    }

    companion object
}
