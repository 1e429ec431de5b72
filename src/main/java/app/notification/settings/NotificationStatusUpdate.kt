/*
 * Callback that logs a status-change event and calls updateNotificationSettings with status as the
 * delivery flag. It keeps the current recommendation flag, taken from notificationEnabled, or
 * false if that is unset.
 */
package app.notification.settings

import app.analytics2.MainTrackingEvent
import app.analytics2.MainTrackingEvent.MainEventAction
import app.analytics2.MainTrackingEvent.MainEventScreen
import com.torvera.puree.Puree

class NotificationStatusUpdate(private val fragment: NotificationSettingsFragment, private val status: Boolean): () -> Unit {
    override fun invoke() {
        Puree.send(MainTrackingEvent(MainEventScreen.NOTIFICATION_SETTING, MainEventAction.CHANGE_NOTIFICATION_STATUS))
        val recommendEnabled = fragment.viewModel.notificationEnabled.value ?: false
        fragment.viewModel.updateNotificationSettings(deliveryEnabled = status,recommendationEnabled = recommendEnabled)
    }

}
