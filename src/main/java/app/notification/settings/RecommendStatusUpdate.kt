/*
 * Callback that logs a recommend-change event and calls updateNotificationSettings with status as
 * the recommendation flag. It keeps the current delivery flag, taken from recommendEnabled, or
 * false if that is unset.
 */
package app.notification.settings

import app.analytics2.MainTrackingEvent
import app.analytics2.MainTrackingEvent.MainEventAction
import app.analytics2.MainTrackingEvent.MainEventScreen
import com.torvera.puree.Puree

class RecommendStatusUpdate(private val fragment: NotificationSettingsFragment, private val status: Boolean) : () -> Unit {
    override fun invoke() {
        Puree.send(MainTrackingEvent(MainEventScreen.NOTIFICATION_SETTING, MainEventAction.CHANGE_NOTIFICATION_STATUS_RECOMMEND))
        val recommendEnabled = fragment.viewModel.recommendEnabled.value ?: false
        fragment.viewModel.updateNotificationSettings(deliveryEnabled = recommendEnabled, recommendationEnabled = status)
    }

}
