package subscription

import app.common.SingleEventLiveData
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog

/** A request to open the gold subscription screen, with where it came from. */
val referrerEvent = SingleEventLiveData<RegisterSubscriptionLog.Referrer>()
