/*
 * Runs the receipt-snapshot sync for gold subscribers. It checks the logged-in user, then pings
 * the server's synchronization state. Unless that state is flagged synchronized, every purchase
 * the billing repository returns is sent as a receipt. Outcomes are reported as RestoreLogEvents
 * through Puree, and failures are rethrown to the caller.
 */
package app.purchase

import app.analytics2.RestoreLogEvent
import app.common.CoroutineScopeProvider
import app.live.SubscriptionReceipt
import logging.Logger
import app.repository.SubscriptionRepository
import app.repository.UserDataSource
import billing.BillingRepository
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionSynchronizationsException
import com.torvera.puree.Puree
import kotlinx.coroutines.withContext

/** This usecase executes the financial synchronization of the gold subscriber.
 *
 * The subscription synchronization state is requested from the server first; unless it
 * reports a problem, all purchases found on the device are sent to the server.
 *
 **/
class SendSnapshotsUseCase(
    private val billingClient: BillingRepository,
    private val userRepository: UserDataSource,
    private val subscriptionRepository: SubscriptionRepository,
    private val appDispatchers: CoroutineScopeProvider
) {
    /**
     * A null login result, or a user whose goldSubscriber is not true, becomes null through
     * takeIf, so only gold users reach the sync. apply returns its receiver, which keeps the log
     * line inside the chain.
     */
    suspend fun sendSnapshotsIfNeeded() {
        Logger.log("sendSnapshotsIfNeeded")
        userRepository.login()
            .takeIf { it?.goldSubscriber == true }
            .apply { this?.let { Logger.log("Gold user") } ?: Logger.log("Not gold user") }
            ?.let { subscriptionSynchronizations() }
    }

    suspend fun subscriptionSynchronizations() {
        runCatching {
            val subscriptionSync = subscriptionRepository.ping()
            trackEvent(RestoreLogEvent.Type.SEND_FINANCIER_SUBSCRIPTION_SYNCHRONIZATION_SUCCESS)

            // The success event is already sent by now. So a ping with synchronized true yields a
            // success event, then this exception, then the outer failure event.
            if (subscriptionSync.synchronized) throw SubscriptionSynchronizationsException(
                subscriptionSync)
            withContext(appDispatchers.getScope()) {
                // A failure here sends the snapshot failure event and rethrows. The outer handler
                // then also sends the synchronization failure event, so one error produces two
                // events.
                runCatching {
                    subscriptionRepository.sendReceiptSnapshots(billingClient.queryPurchases()
                        .map { SubscriptionReceipt(it.originalJson, it.signature) }
                    )
                    trackEvent(RestoreLogEvent.Type.LAUNCH_SEND_SNAPSHOTS_SUCCESS)
                }.onFailure { trackEvent(RestoreLogEvent.Type.LAUNCH_SEND_SNAPSHOTS_FAILURE, it) }
                    .getOrThrow()
            }

        }.onFailure { trackEvent(RestoreLogEvent.Type.SEND_FINANCIER_SUBSCRIPTION_SYNCHRONIZATION_FAILURE, it) }
            .getOrThrow()
    }

    private fun trackEvent(requestType: RestoreLogEvent.Type, throwable: Throwable? = null) {
        Puree.send(RestoreLogEvent(requestType))
    }
}
