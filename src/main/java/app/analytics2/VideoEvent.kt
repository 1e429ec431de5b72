/*
 * Records actions on the video screen as a PureeLog with one JSON field, event. These cover
 * playback, comments, hearts, stamps, screenshots, storage permission answers, survey and review
 * dialogs and shop buttons. The field's value is taken from a VideoEventLabel.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

class VideoEvent(eventLabel: VideoEventLabel) : PureeLog {
    /**
     * The constructor argument is stored as its label string, so renaming or reordering constants
     * leaves the logged values unchanged as long as the labels stay the same.
     */
    @SerializedName("event")
    private val event = eventLabel.label

    /**
     * Each label is its constant name in lowercase. Several labels, such as tap_stamp and
     * tap_special_time_button, also appear in StampEvent or ViewEvent.
     */
    enum class VideoEventLabel(val label: String) {
        PLAY_MOVIE("play_movie"),
        STOP_MOVIE("stop_movie"),
        TAP_RECIPE_BUTTON("tap_recipe_button"),
        POST_COMMENT("post_comment"),
        TAP_HEART("tap_heart"),
        TAP_STAMP("tap_stamp"),
        TAKE_SCREENSHOT("take_screenshot"),
        STORAGE_PERMISSION_ON("storage_permission_on"),
        STORAGE_PERMISSION_OFF("storage_permission_off"),
        SHOW_PROFILE_NOT_REGISTERED_ALERT("show_profile_not_registered_alert"),
        TAP_SPECIAL_TIME_BUTTON("tap_special_time_button"),
        TAP_GOLD_MEMBERSHIP_SPECIAL_TIME("tap_gold_membership_special_time"),
        TAP_GOLD_MEMBERSHIP_ENDED_DIALOG("tap_gold_membership_ended_dialog"),
        TAP_STUDIO_VIEW("tap_studio_view"),
        TAP_MAIN_VIEW("tap_main_view"),
        SHOW_SPONSORED_LIVE_SURVEY_DIALOG("show_sponsored_live_survey_dialog"),
        OPEN_SPONSORED_LIVE_SURVEY_URL("open_sponsored_live_survey_url"),
        SHOW_APP_REVIEW_REQUEST_DIALOG("show_app_review_request_dialog"),
        OPEN_APP_REVIEW("open_app_review"),
        CANCEL_APP_REVIEW_REQUEST("cancel_app_review_request"),
        TAP_SPECIAL_SHOP_BUTTON("tap_special_shop_button"),
        TAP_SPECIAL_SHOP_DETAIL_BUTTON("tap_special_shop_detail_button"),
        TAP_SPECIAL_TALK_BUTTON("tap_special_talk_button")
    }
}
