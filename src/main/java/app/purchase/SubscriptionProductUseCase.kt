/*
 * Fetches the subscription list from the repository and takes the SKU of its first entry. It wraps
 * that SKU in a ProductId and returns whatever billingClient.consumePurchase gives for it. Success
 * and failure are each reported once as a RestoreLogEvent via Puree, and any error is rethrown
 * unchanged.
 */
package app.purchase

import app.analytics2.RestoreLogEvent
import app.repository.SubscriptionRepository
import billing.BillingRepository
import billing2.ProductDetails
import billing2.ProductId
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionProductNotFound
import com.torvera.puree.Puree

/**
 * This usecase gets the SubscriptionProduct list from the subscription repository
 * and loads the details of the first product on the list from the billing client
 *
 * */

class SubscriptionProductUseCase(
    private val billingClient: BillingRepository,
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend fun getProduct(): ProductDetails {
        return runCatching {
            subscriptionRepository.fetchSubscriptions().also {
                // An empty list throws SubscriptionProductNotFound here, so first() below is never
                // reached on an empty list.
                if (it.isEmpty()) throw SubscriptionProductNotFound()
            }
                .first()
                .sku
                .let { ProductId(it) }
                .let { billingClient.consumePurchase(it) }
                .also { trackEvent(RestoreLogEvent.Type.PRODUCTS_REQUEST_SUCCESS) }
        }.getOrElse { throwable ->
            trackEvent(RestoreLogEvent.Type.PRODUCTS_REQUEST_FAILURE, throwable)
            throw throwable
        }
    }

    private fun trackEvent(requestType: RestoreLogEvent.Type, throwable: Throwable? = null) {
        Puree.send(RestoreLogEvent(requestType))
    }
}
