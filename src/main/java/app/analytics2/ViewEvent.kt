/*
 * Builds a PureeLog for screen views and taps from up to three enums. Each is stored as its label
 * string under the JSON key screen, event or target.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/**
 * For example, ViewEvent(null, SHOW_LIVE, null) serializes with Gson's defaults to just event =
 * show_live. ViewEvent(LIVE, TAP_FAVORITE_BUTTON, FAVORITE) fills all three keys.
 */
class ViewEvent(
    screenLabel: ScreenLabel?,
    eventLabel: ViewEventLabel,
    targetLabel: TargetLabel?
) : PureeLog {
    // Only eventLabel is required; the screen and target labels may be null (Gson leaves them out).
    @SerializedName("screen")
    private val screen = screenLabel?.label
    @SerializedName("event")
    private val event = eventLabel.label
    @SerializedName("target")
    private val target = targetLabel?.label

    /**
     * ScreenLabel and TargetLabel share the strings episode_list and episode_detail, so the same
     * string can appear under either key. The key it sits under tells the two apart.
     */
    enum class ScreenLabel(val label: String) {
        EPISODE_LIST("episode_list"),
        EPISODE_DETAIL("episode_detail"),
        LIVE("live"),
        ARCHIVE("archive");
    }

    /**
     * tap_special_time_button, tap_studio_view, tap_main_view and tap_special_shop_button are also
     * VideoEventLabel strings.
     */
    enum class ViewEventLabel(val label: String) {
        SHOW_EPISODE_LIST("show_episode_list"),
        SHOW_EPISODE_DETAIL("show_episode_detail"),
        TAP_FAVORITE_BUTTON("tap_favorite_button"),
        SHOW_LIVE("show_live"),
        CLOSE_LIVE("close_live"),
        SEND_LOCAL_NOTIFICATION("send_local_notification"),
        OPEN_LOCAL_NOTIFICATION("open_local_notification"),
        SHOW_ARCHIVE("show_archive"),
        SHOW_ARCHIVE_FROM_BEGINNING("show_archive_from_beginning"),
        TAP_SPECIAL_TIME_BUTTON("tap_special_time_button"),
        SHOW_SPECIAL_VIDEO("show_special_video"),
        TAP_STUDIO_VIEW("tap_studio_view"),
        TAP_MAIN_VIEW("tap_main_view"),
        TAP_SPECIAL_SHOP_BUTTON("tap_special_shop_button")
    }

    enum class TargetLabel(val label: String) {
        EPISODE_LIST("episode_list"),
        EPISODE_DETAIL("episode_detail"),
        FAVORITE("favorite"),
        ARCHIVE_PANELS("archive_panels"),
        EPISODE_URL("episode_url"),
        PROGRAM_DETAIL("program_detail"),
        SCHEDULED_ARCHIVE_LIST("scheduled_archive_list"),
        TOP_TAB("top_tab");
    }
}
