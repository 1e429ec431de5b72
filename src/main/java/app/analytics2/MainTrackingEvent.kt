/*
 * Gson writes each record as two strings: the screen's label under "screen" and the action's label
 * under "action". The enums are not stored, only the labels read when the record is built.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

/** A screen action on the app's main screens, sent through Puree. */
class MainTrackingEvent(screen: MainEventScreen, action: MainEventAction) : PureeLog {
    /**
     * Any screen may be paired with any action; e.g. (LAUNCH, LAUNCH_APP) logs screen "launch"
     * with action "launch_app".
     */
    @SerializedName("screen")
    private val screen = screen.label

    @SerializedName("action")
    private val action = action.label

    enum class MainEventScreen(val label: String) {
        LAUNCH("launch"),
        NOTIFICATION_SETTING("notification_setting"),
        FORTUNE_COOKIE_RESERVATION("fortune_cookie_reservation"),
        TERMS_OF_SERVICE("terms_of_service"),
    }

    enum class MainEventAction(val label: String) {
        LAUNCH_APP("launch_app"),
        SHOW_NOTIFICATION("show_notification"),
        CHANGE_NOTIFICATION_STATUS("change_notification_status"),
        CHANGE_NOTIFICATION_STATUS_RECOMMEND("change_notification_status_recommend"),
        LAUNCH_FORTUNE_COOKIE_RESERVATION("launch_fortune_cookie_reservation"),
        DID_AGREE_TO_TERMS_OF_SERVICE("did_agree_to_terms_of_service"),
        CLOSE("close"),
    }
}
