/*
 * Builds a Puree log entry that records time spent on a screen. The View enum chosen by the caller
 * becomes the view label. The event is always screen_stay and the table name is fixed, so only the
 * view and the optional duration vary between entries.
 */
package com.torvera.android.torvera_tv.core.util.log

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

class ScreenStayLog(
    viewLabel: View,
    @SerializedName("screen_stay_duration")
    private val screenStayDuration: Int? = null,
) : PureeLog {
    @SerializedName("table_name")
    private val tableName = "android_screen_stay"
    @SerializedName("view")
    private val view = viewLabel.label
    @SerializedName("event")
    private val event = "screen_stay"

    /**
     * The log records each constant by its label, not its name, so the label is what appears as
     * view.
     */
    enum class View(val label: String) {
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
        TERMS_OF_SPECIAL_SHOP("terms_of_special_shop"),
        DROP_USER("drop_user"),
        MIGRATION_ACCOUNT("migration_account")
    }
}
