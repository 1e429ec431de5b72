/*
 * Restores a Google Play subscription through a fixed sequence of steps. It checks that
 * subscription products can be queried, reads the device's purchases, asks the subscription
 * repository for gold status, and sends the purchase receipts as snapshots. It then creates an
 * order code and confirms the first purchase against it. Each step wraps its failures in
 * GooglePlayRestoreSubscriptionFailedException and logs a RestoreLogEvent through Puree. If
 * snapshot sending reports a receipt owned by a switchable account and a user is signed in, the
 * use case signs in with the returned custom token, merges accounts, refreshes, and always ends by
 * throwing. Only a receipt reported as not activated lets the flow go on to ordering and
 * confirmation.
 */
package app.purchase

import app.analytics2.RestoreLogEvent
import app.live.SubscriptionReceipt
import app.repository.SubscriptionRepository
import app.repository.UserDataRepository
import billing.BillingRepository
import billing2.ProductType
import com.android.billingclient.api.Purchase
import com.torvera.android.torvera_tv.core.data.repository.exception.BadReceiptSnapshotsRequestException
import com.torvera.android.torvera_tv.core.data.repository.exception.GoldUserDetectedByReceiptSnapshotsException
import com.torvera.android.torvera_tv.usecase.exception.AccountMergingLoginException
import com.torvera.android.torvera_tv.usecase.exception.AccountMergingOccurredException
import com.torvera.android.torvera_tv.usecase.exception.GooglePlayRestoreSubscriptionFailedException
import com.torvera.puree.Puree

/**
 * Holds no mutable state of its own; each restore call runs the steps in order against the three
 * injected repositories.
 */
class RestoreSubscriptionUseCase(
    private val billingClient: BillingRepository,
    val subscriptionRepository: SubscriptionRepository,
    private val firebaseUserRepository: UserDataRepository
) {
    /**
     * Returned on success: the first product id of the first queried purchase and the order code
     * created for it.
     */
    data class RestoreResult(
        val productId: String,
        val orderCode: String
    )

    suspend fun restore(): RestoreResult {
        val purchase = try {
            try {
                verifySubscriptionSupported()
                val purchases = queryPurchase()
                verifyGoldUser()
                sendReceiptSnapShots(purchases).also {
                    logEventWithOptionalError(RestoreLogEvent.Type.RESTORE_SEND_SNAPSHOTS_NOT_ACTIVATED_RECEIPT)
                }
            } catch (e: Throwable) {
                // mergeAccountIfNeeded returns normally only when the user id is null or empty, so
                // the rethrow below runs only for signed-out users; otherwise it throws the
                // original error or a wrapped merge outcome itself.
                mergeAccountIfNeeded(e)
                throw e
            }
        } catch (e: GooglePlayRestoreSubscriptionFailedException) {
            // The cause decides the log: a gold-user cause means the user is already subscribed
            // and is logged as success, a merge cause was already logged inside
            // mergeAccountIfNeeded, and everything else, including AccountMergingLoginException,
            // is logged as failure.
            when (e.cause) {
                is GoldUserDetectedByReceiptSnapshotsException ->
                    logEventWithOptionalError(RestoreLogEvent.Type.RESTORE_SEND_SNAPSHOTS_SUCCESS)
                is AccountMergingOccurredException -> Unit
                else -> logEventWithOptionalError(RestoreLogEvent.Type.RESTORE_SEND_SNAPSHOTS_FAILURE, error = e)
            }
            throw e
        } catch (e: Throwable) {
            // Errors that no step wrapped land here and are logged as failures before being
            // rethrown.
            logEventWithOptionalError(RestoreLogEvent.Type.RESTORE_SEND_SNAPSHOTS_FAILURE, error = e)
            throw e
        }

        /**
         * fetchOrderCode and validateSubscription run outside the try blocks above, so they log
         * their own failures and skip the merge check.
         */
        return validateSubscription(orderCode = fetchOrderCode(purchase), purchase = purchase)
    }

    /**
     * Querying the subscription product details acts as a probe for Google Play availability; the
     * result is discarded, and any failure is logged as unavailable and rethrown wrapped.
     */
    private suspend fun verifySubscriptionSupported() {
        runCatching {
            billingClient.queryProductDetails(listOf(ProductType.SUBSCRIPTIONS, ProductType.SUBSCRIPTIONS_UPDATE))
        }.getOrElse { e ->
            GooglePlayRestoreSubscriptionFailedException(e).also {
                logEventWithOptionalError(
                    type = RestoreLogEvent.Type.RESTORE_GOOGLE_PLAY_UNAVAILABLE,
                    error = it
                )
            }.let { throw it }
        }
    }

    private suspend fun queryPurchase(
        
    ): List<Purchase> {
        // A failure here is wrapped, logged and rethrown; a successful result may still be an
        // empty list.
        return runCatching {
            billingClient.queryPurchases().also {
                logEventWithOptionalError(
                    type = RestoreLogEvent.Type.RESTORE_QUERY_PURCHASE_SUCCESS,
                )
            }
        }.getOrElse { e ->
            GooglePlayRestoreSubscriptionFailedException(e).also {
                logEventWithOptionalError(RestoreLogEvent.Type.RESTORE_QUERY_PURCHASE_FAILURE, error = it)
            }.let { throw it }
        }
    }

    private suspend fun verifyGoldUser() {
        runCatching {
            // Any exception from checkGoldUser aborts the restore wrapped in
            // GooglePlayRestoreSubscriptionFailedException; a normal return lets the flow go on.
            subscriptionRepository.checkGoldUser()
            logEventWithOptionalError(RestoreLogEvent.Type.RESTORE_CHECK_GOLD_USER_SUCCESS)
        }.getOrElse { e ->
            GooglePlayRestoreSubscriptionFailedException(e).also {
                logEventWithOptionalError(RestoreLogEvent.Type.RESTORE_CHECK_GOLD_USER_FAILURE, error = it)
            }.let { throw it }
        }
    }

    private suspend fun sendReceiptSnapShots(purchase: List<Purchase>): Purchase {
        val receipts = purchase.map { SubscriptionReceipt(it.originalJson, it.signature) }
        // The block always throws, so the outcome comes from the exception. A
        // BadReceiptSnapshotsRequestException is recovered as a value. Anything else, including
        // the gold-user marker, escapes wrapped, because recover does not catch exceptions thrown
        // by its own lambda.
        runCatching {
            subscriptionRepository.sendReceiptSnapshots(receipts)
            // Snapshots accepted without error means the user already has an active subscription
            throw GoldUserDetectedByReceiptSnapshotsException()
        }.recover { e ->
            if (e is BadReceiptSnapshotsRequestException) e else throw GooglePlayRestoreSubscriptionFailedException(e)
        }.onSuccess {
            // Only a bad request flagged isReceiptNotActivated lets the method return. Any other
            // flag, such as isAlreadySubscribedBySwitchable, is rethrown wrapped for
            // mergeAccountIfNeeded to inspect.
            val badReceipt = it as BadReceiptSnapshotsRequestException
            if (!badReceipt.isReceiptNotActivated) {
                throw GooglePlayRestoreSubscriptionFailedException(it)
            }
        }
        // The first purchase is the one that is ordered and confirmed; an empty list throws
        // IndexOutOfBoundsException here.
        return purchase[0]
    }

    private suspend fun mergeAccountIfNeeded(throwable: Throwable) {
        val userId = firebaseUserRepository.userId
        // Without a signed-in user there is nothing to merge, so the caller rethrows the original
        // error.
        if (userId.isNullOrEmpty()) return

        // Merging requires a wrapped BadReceiptSnapshotsRequestException flagged
        // isAlreadySubscribedBySwitchable and carrying detail; otherwise the original throwable is
        // rethrown unchanged.
        val badReceipt = throwable.let { it as? GooglePlayRestoreSubscriptionFailedException }
            ?.cause
            ?.let { it as? BadReceiptSnapshotsRequestException }
            ?.takeIf {
                it.isAlreadySubscribedBySwitchable
            } ?: throw throwable
        val detail = badReceipt.detail ?: throw throwable

        // The block always throws. On success it throws an AccountMergingOccurredException with
        // isMerged true. If clearing, sign-in or merging fails, getOrElse wraps that error with
        // isMerged false, using the user id read before the sign-in.
        runCatching {
            firebaseUserRepository.clearUserCache()
            firebaseUserRepository.signInWithCustomToken(detail.customToken)
            subscriptionRepository.mergeAccount(detail)
            throw AccountMergingOccurredException(badReceipt, true, userId)
        }.getOrElse { mergingError ->
            runCatching {
                logEventWithOptionalError(
                    RestoreLogEvent.Type.RESTORE_SEND_SNAPSHOTS_ACCOUNT_MERGING,
                )
                val e = mergingError as? AccountMergingOccurredException
                    ?: AccountMergingOccurredException(mergingError, false, userId)
                if (e.isMerged) {
                    logEventWithOptionalError(
                        RestoreLogEvent.Type.RESTORE_ACCOUNT_MERGING_API_SUCCESS,
                    )
                } else {
                    logEventWithOptionalError(
                        RestoreLogEvent.Type.RESTORE_ACCOUNT_MERGING_API_FAILURE,
                        error = GooglePlayRestoreSubscriptionFailedException(e)
                    )
                }
                // A refresh failure replaces the merge outcome with AccountMergingLoginException.
                // Either way the outer getOrElse wraps the result in
                // GooglePlayRestoreSubscriptionFailedException, so restore sees a merge or login
                // cause.
                runCatching { subscriptionRepository.refresh() }
                    .getOrElse { loginError ->
                        logEventWithOptionalError(
                            RestoreLogEvent.Type.RESTORE_ACCOUNT_MERGING_LOGIN_FAILURE,
                        )
                        throw AccountMergingLoginException(loginError)
                    }
                throw e
            }.getOrElse { throw GooglePlayRestoreSubscriptionFailedException(it) }
        }
    }

    private suspend fun fetchOrderCode(purchase: Purchase): String {
        return runCatching {
            // Only the first product id is used for the order, though all ids are joined with
            // commas for the log. A purchase with no products throws NoSuchElementException, which
            // is wrapped and logged as an order failure.
            purchase.products.first().let {
                subscriptionRepository.createOrderCode(it).also {
                    logEventWithOptionalError(
                        RestoreLogEvent.Type.RESTORE_ORDER_CREATION_SUCCESS,
                        productIds = purchase.products.joinToString(","),
                        orderCode = it
                    )
                }
            }
        }.getOrElse { e ->
            GooglePlayRestoreSubscriptionFailedException(e).also {
                logEventWithOptionalError(
                    RestoreLogEvent.Type.RESTORE_ORDER_CREATION_FAILURE,
                    productIds = purchase.products.joinToString(","),
                    orderCode = null,
                    error = it
                )
            }.let { throw it }
        }
    }

    private suspend fun validateSubscription(
        orderCode: String,
        purchase: Purchase
    ): RestoreResult {
        return runCatching {
            // Confirmation sends the order code with the purchase's original JSON and signature;
            // the result is built only after confirmSubscription returns without throwing.
            purchase.products.first().let { productId ->
                subscriptionRepository.confirmSubscription(
                    orderCode,
                    purchase.originalJson,
                    purchase.signature,
                    productId
                )
                RestoreResult(productId, orderCode).also {
                    logEventWithOptionalError(
                        RestoreLogEvent.Type.RESTORE_CONFIRMATION_SUCCESS,
                        productId,
                        orderCode
                    )
                }
            }
        }.getOrElse { e ->
            GooglePlayRestoreSubscriptionFailedException(e).also {
                logEventWithOptionalError(
                    RestoreLogEvent.Type.RESTORE_CONFIRMATION_FAILURE,
                    productIds = purchase.products.joinToString(","),
                    orderCode = orderCode,
                    error = it
                )
            }.let { throw it }
        }
    }

    /**
     * Delegates to logEvent with the type and error.
     */
    private fun logEventWithOptionalError(
        type: RestoreLogEvent.Type,
        productIds: String? = null,
        orderCode: String? = null,
        error: Throwable? = null
    ) {
        logEvent(type, error)
    }

    companion object {
        fun logEvent(
            type: RestoreLogEvent.Type,
            error: Throwable?,
        ) {
            error?.message
            error is GooglePlayRestoreSubscriptionFailedException
            // Each sent event carries only its type.
            Puree.send(RestoreLogEvent(type))
        }
    }
}
