/*
 * Runs a subscription purchase as a fixed chain of suspend steps: check subscription support,
 * check gold status, create an order code, fetch product details, reject products already owned,
 * launch the billing flow, then confirm the purchase with the subscription repository. The order
 * code and the fetched ProductDetails travel together in PurchaseStepArgs, which later steps read,
 * and PurchaseResult adds the Purchase returned by the billing flow. Each step catches any
 * Throwable, wraps it via createFailureException, logs a failure event through Puree and rethrows,
 * so the first failing step ends the chain.
 */
package app.purchase

import android.app.Activity
import app.analytics2.RestoreLogEvent
import app.billing.BillingCommand
import app.repository.SubscriptionRepository
import app.repository.UserDataRepository
import billing.BillingRepository
import billing2.ProductDetails
import billing2.ProductId
import billing2.ProductType
import billingflow.requirePurchase
import com.android.billingclient.api.Purchase
import com.torvera.android.torvera_tv.usecase.exception.GooglePlayPurchaseSubscriptionFailedException
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionAlreadyPurchased
import com.torvera.puree.Puree
import timber.log.Timber

class PurchaseSubscriptionUseCase(
    private val billingClient: BillingRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val userRepository: UserDataRepository
) {
    /**
     * Value holder for a finished billing flow; equality and hashing cover all three fields, so
     * two results with equal args, details and purchase compare equal.
     */
    class PurchaseResult(
        val stepArgs: PurchaseStepArgs,
        val productDetails: ProductDetails,
        val purchase: Purchase
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseResult) return false

            if (stepArgs != other.stepArgs) return false
            if (productDetails != other.productDetails) return false
            if (purchase != other.purchase) return false

            return true
        }

        override fun hashCode(): Int {
            var result = stepArgs.hashCode()
            // Standard 31-multiplier combination: with field hashes 1, 2 and 3 the result is
            // (1*31+2)*31+3 = 1026.
            result = 31 * result + productDetails.hashCode()
            result = 31 * result + purchase.hashCode()
            return result
        }

        override fun toString(): String {
            return "PurchaseResult(args=$stepArgs, productDetails=$productDetails, purchase=$purchase)"
        }
    }

    /**
     * Pairs the server order code with the ProductDetails returned by consumePurchase; later steps
     * read the product id from these details, not from the caller's argument.
     */
    class PurchaseStepArgs(
        val orderCode: String,
        val productDetails: ProductDetails
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseStepArgs) return false

            if (orderCode != other.orderCode) return false
            if (productDetails != other.productDetails) return false

            return true
        }

        override fun hashCode(): Int {
            var result = orderCode.hashCode()
            result = 31 * result + productDetails.hashCode()
            return result
        }

        override fun toString(): String {
            return "PurchaseStepArgs(orderCode=$orderCode, productDetails=$productDetails)"
        }
    }

    suspend fun purchase(activity: Activity, productDetails: ProductDetails): PurchaseResult {
        // Inside this block this is the product id string, which each step uses for logging and
        // error wrapping.
        with(productDetails.productId.value) {
            verifySubscriptionSupported(this)

            verifyGoldUser(this)

            // The order code is created only after the support and gold checks pass, and it is
            // needed both for the step args and for the final confirmation.
            val orderCode = fetchOrderCode(productId = this)
            val stepArgs = verifyGooglePlayProductAvailable(orderCode, productId = this)

            verifyAlreadyPurchased(stepArgs)

            // Takes the first offer's token, or null when the details list no offers; any other
            // offers are ignored.
            val offerToken = productDetails.offers.firstOrNull()?.offerToken
            return purchaseGooglePlay(activity, stepArgs, offerToken)
                .let { purchaseResult -> validateSubscription(purchaseResult) }
        }
    }

    /**
     * Sends a RestoreLogEvent built from the given type through Puree.
     */
    private fun logPurchaseEvent(event: RestoreLogEvent.Type, sku: String, e: Throwable?) {
        Puree.send(RestoreLogEvent(event))
    }

    /**
     * The defaults let success paths omit the exception and failure paths omit the order code.
     */
    private fun logPurchaseEventOrDefault(
        event: RestoreLogEvent.Type,
        sku: String,
        orderCode: String = "",
        e: GooglePlayPurchaseSubscriptionFailedException? = null
    ) {
        logPurchaseEvent(event, sku, e)
    }

    /**
     * Failures from the steps reach callers as GooglePlayPurchaseSubscriptionFailedException,
     * carrying the sku and the original throwable as cause.
     */
    private fun createFailureException(sku: String, throwable: Throwable): GooglePlayPurchaseSubscriptionFailedException {
        userRepository.userId
        return GooglePlayPurchaseSubscriptionFailedException(
            sku = sku,
            cause = throwable
        )
    }

    private suspend fun fetchOrderCode(productId: String): String {
        return try {
            subscriptionRepository.createOrderCode(productId).also {
                // The new order code is passed positionally as the orderCode argument of the log
                // call.
                logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_ORDER_CREATION_SUCCESS, productId, it)
            }
        } catch (e: Throwable) {
            val ex = createFailureException(productId, e)
            logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_ORDER_CREATION_FAILURE, productId, e = ex)
            throw ex
        }
    }

    private suspend fun verifyGooglePlayProductAvailable(orderCode: String, productId: String): PurchaseStepArgs {
        return try {
            // The ProductDetails returned here, not the caller's, are what the billing flow and
            // later steps use.
            val productDetails = billingClient.consumePurchase(ProductId(productId))
            PurchaseStepArgs(orderCode, productDetails).also {
                logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_PRODUCTS_REQUEST_SUCCESS, productId, orderCode)
            }
        } catch (e: Throwable) {
            val ex = createFailureException(productId, e)
            logPurchaseEvent(RestoreLogEvent.Type.PURCHASE_PRODUCTS_REQUEST_FAILURE, productId, ex)
            throw ex
        }
    }

    private suspend fun purchaseGooglePlay(activity: Activity, stepArgs: PurchaseStepArgs, offerToken: String?): PurchaseResult {
        // Debug log of the chosen offer token, which may be null.
        Timber.d("jdoe: offerToken: $offerToken")

        val productId = stepArgs.productDetails.productId.value

        return try {
            // requirePurchase turns the billing-flow result into the Purchase stored in the
            // result; the success event is sent only after that has returned.
            PurchaseResult(
                stepArgs,
                stepArgs.productDetails,
                requirePurchase(
                    billingClient.launchBillingFlow(
                        activity,
                        BillingCommand(
                            offerToken,
                            stepArgs.productDetails,
                        ),
                    )
                )
            ).also {
                logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_GOOGLE_PLAY_PURCHASE_SUCCESS, productId, stepArgs.orderCode)
            }
        } catch (e: Throwable) {
            val ex = createFailureException(productId, e)
            logPurchaseEvent(RestoreLogEvent.Type.PURCHASE_GOOGLE_PLAY_PURCHASE_FAILURE, productId, ex)
            throw ex
        }
    }

    private suspend fun verifyAlreadyPurchased(stepArgs: PurchaseStepArgs) {
        val productId = stepArgs.productDetails.productId.value

        try {
            val purchaseProducts = billingClient.queryPurchases()
            // A match on any owned purchase throws SubscriptionAlreadyPurchased, which the catch
            // below also wraps, so callers see it as the cause of the failure exception and a
            // PURCHASES_REQUEST_FAILURE event is logged.
            purchaseProducts.forEach {
                if (it.products.contains(stepArgs.productDetails.productId.value)) throw SubscriptionAlreadyPurchased()
            }
            logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_PURCHASES_REQUEST_SUCCESS, productId, stepArgs.orderCode)
        } catch (e: Throwable) {
            val ex = createFailureException(productId, e)
            logPurchaseEvent(RestoreLogEvent.Type.PURCHASE_PURCHASES_REQUEST_FAILURE, productId, ex)
            throw ex
        }
    }

    private suspend fun validateSubscription(purchaseResult: PurchaseResult): PurchaseResult {
        val stepArgs = purchaseResult.stepArgs
        val purchase = purchaseResult.purchase
        val productId = purchaseResult.productDetails.productId.value

        return try {
            // Sends the order code, the purchase's raw JSON, its signature and its first product
            // id; an empty products list makes first() throw, which lands in the catch.
            subscriptionRepository.confirmSubscription(
                stepArgs.orderCode,
                purchase.originalJson,
                purchase.signature,
                purchase.products.first()
            ).also {
                logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_CONFIRMATION_SUCCESS, productId, stepArgs.orderCode)
            }.let {
                purchaseResult
            }
        } catch (e: Throwable) {
            // The failure sku lists all purchased products joined by commas, so products a and b
            // give "a,b".
            val ex = createFailureException(purchase.products.joinToString(","), e)
            logPurchaseEvent(RestoreLogEvent.Type.PURCHASE_CONFIRMATION_FAILURE, productId, ex)
            throw ex
        }
    }

    private suspend fun verifySubscriptionSupported(productId: String) =
        try {
            // Queries both subscription product types; purchase ignores the returned value, so
            // only a thrown error matters, and unlike the other steps no success event is logged.
            billingClient.queryProductDetails(
                listOf(
                    ProductType.SUBSCRIPTIONS,
                    ProductType.SUBSCRIPTIONS_UPDATE,
                )
            )
        } catch (e: Throwable) {
            val ex = createFailureException(productId, e)
            logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_GOOGLE_PLAY_UNAVAILABLE, productId, e = ex)
            throw ex
        }

    private suspend fun verifyGoldUser(productId: String): Unit =
        try {
            // The declared Unit type means checkGoldUser yields Unit here; only an exception from
            // it stops the purchase.
            subscriptionRepository.checkGoldUser().also {
                logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_CHECK_GOLD_USER_SUCCESS, productId)
            }
        } catch (e: Throwable) {
            val ex = createFailureException(productId, e)
            logPurchaseEventOrDefault(RestoreLogEvent.Type.PURCHASE_CHECK_GOLD_USER_FAILURE, productId, e = ex)
            throw ex
        }
}
