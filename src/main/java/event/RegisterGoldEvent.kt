package event

import app.common.SingleEventLiveData
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog

/**
 * A request from anywhere in the app to open the gold
 * registration; MainActivity observes [referrerEvent] and opens it with the referrer.
 */
object RegisterGoldEvent {
    val referrerEvent = SingleEventLiveData<RegisterSubscriptionLog.Referrer?>()
}
