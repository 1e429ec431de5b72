/*
 * Wraps one push notification event as a Puree log entry.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName
import com.torvera.puree.PureeLog

class PushNotificationEvent(eventLabel: EventLabel) : PureeLog {
    /**
     * Gson writes this under the key "event", holding the chosen EventLabel's label string.
     */
    @SerializedName("event")
    private val event = eventLabel.label

    enum class EventLabel(val label: String) {
        // 通知を受け取りました
        RECEIVE_REMOTE_PUSH_NOTIFICATION("receive_remote_push_notification"),

        // 通知が開かれました
        OPEN_REMOTE_PUSH_NOTIFICATION("open_remote_push_notification"),
    }
}
