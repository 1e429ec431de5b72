/*
 * Holds the state of the gold registration screen. It loads the subscription product and turns
 * purchase and restore failures into LiveData the screen can observe. getSubscriptionProduct runs
 * the product query in viewModelScope and reports progress through isLoading and an error through
 * productErrorResId. handlePurchaseError and handleRestoreError take the failure, unwrap its cause
 * and post a string id, a SubscriptionErrorMessage or a Unit event. Private helpers map
 * fetch-order-code, validation and feature-support failures the same way for both flows. Every
 * write uses setValue, so these methods must run on the main thread.
 */
package com.torvera.android.torvera_tv.ui.register_gold

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SingleEventLiveData
import app.purchase.PurchaseSubscriptionUseCase
import app.purchase.RestoreSubscriptionUseCase
import app.purchase.SubscriptionProductUseCase
import billing2.ProductDetails
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException
import com.torvera.android.torvera_tv.billing.QueryProductDetailsFailedException
import com.torvera.android.torvera_tv.billing.QueryPurchasesFailedException
import com.torvera.android.torvera_tv.billing.VerifyFeaturesSupportedFailedException
import com.torvera.android.torvera_tv.core.data.repository.exception.AlreadyGoldUserException
import com.torvera.android.torvera_tv.core.data.repository.exception.BadReceiptSnapshotsRequestException
import com.torvera.android.torvera_tv.core.data.repository.exception.FetchOrderCodesException
import com.torvera.android.torvera_tv.core.data.repository.exception.GoldUserDetectedByFetchingOrderCodesException
import com.torvera.android.torvera_tv.core.data.repository.exception.GoldUserDetectedByReceiptSnapshotsException
import com.torvera.android.torvera_tv.core.data.repository.exception.GooglePlaySubscriptionValidationException
import com.torvera.android.torvera_tv.usecase.exception.AccountMergingLoginException
import com.torvera.android.torvera_tv.usecase.exception.AccountMergingOccurredException
import com.torvera.android.torvera_tv.usecase.exception.GooglePlayPurchaseSubscriptionFailedException
import com.torvera.android.torvera_tv.usecase.exception.GooglePlayRestoreSubscriptionFailedException
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionAlreadyPurchased
import com.torvera.android.torvera_tv.usecase.exception.SubscriptionProductNotFound
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Hilt builds this with the injected use cases. Work launched in viewModelScope is cancelled when
 * the ViewModel is cleared.
 */
@HiltViewModel
class LanvaTiaViewModel @Inject constructor(
    private val productRepository: SubscriptionProductUseCase,
    val purchaseRepository: PurchaseSubscriptionUseCase,
    val billingRepository: RestoreSubscriptionUseCase
) : ViewModel() {
    /**
     * Set to true before the product query starts and back to false in its finally block, so it is
     * false again whether the query succeeds or fails.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Plain property, so setting it notifies no observer. It is only assigned when getProduct
     * returns, so it stays null until the first success and keeps the last good value if a later
     * load fails.
     */
    var productDetails: ProductDetails? = null
    /**
     * Null means there is no product error. It is cleared at the start of every load.
     */
    val productErrorResId = MutableLiveData<Int?>()
    val purchaseInProgress = MutableLiveData<Boolean>()
    /**
     * Most failures end up here. errorCode is null when the message alone covers the case.
     * Otherwise it is a prefix fixed per branch plus a code from the exception: a
     * LaunchBillingFlowFailedException with responseCode 3 that is neither unavailable nor
     * unsupported gives "LBFFE-3".
     */
    val errorMessage = SingleEventLiveData<SubscriptionErrorMessage>()
    /**
     * Used where a string alone is enough, such as the already-gold case or the message that
     * follows a gold-user event.
     */
    val errorResId = SingleEventLiveData<Int>()
    val loginRequired = SingleEventLiveData<Unit>()
    /**
     * Raised only by the purchase path, when order codes reveal an existing gold user.
     */
    val goldUserDetectedOrderCodes = SingleEventLiveData<Unit>()
    /**
     * Raised only by the restore path. This includes its order-code, receipt and account-merging
     * cases.
     */
    val goldUserDetectedReceipts = SingleEventLiveData<Unit>()

    /**
     * Only GooglePlayPurchaseSubscriptionFailedException is unwrapped. Any other Throwable gives
     * the generic message with "E-0". Inside it, the cause picks the branch, and an unknown cause
     * falls back to the wrapper's own errorCode with the GPPSFE prefix.
     */
    fun handlePurchaseError(error: Throwable) {
        when (error) {
            is GooglePlayPurchaseSubscriptionFailedException -> when (val cause = error.cause) {
                is VerifyFeaturesSupportedFailedException ->
                    handleFeaturesSupportedError(cause)
                is AlreadyGoldUserException ->
                    errorResId.value = R.string.you_become_gold_member
                is GoldUserDetectedByFetchingOrderCodesException -> {
                    // setValue delivers to active observers at once, so the gold-user event
                    // arrives before the message.
                    goldUserDetectedOrderCodes.value = Unit
                    errorResId.value = R.string.order_codes_found
                }
                is FetchOrderCodesException ->
                    handleFetchOrderCodesError(cause)
                is QueryProductDetailsFailedException -> {
                    // A disconnected service gets the connection message with no code. Any other
                    // query failure appends its response code: responseCode 6 gives "QPDFE-6".
                    if (cause.isServiceDisconnected) {
                        errorMessage.value = SubscriptionErrorMessage(R.string.cant_connect_with_google_play, errorCode = null)
                    } else {
                        errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "QPDFE-${cause.responseCode}")
                    }
                }
                is SubscriptionAlreadyPurchased -> {
                    errorMessage.value = SubscriptionErrorMessage(R.string.manage_subscription_error, errorCode = null)
                }
                is LaunchBillingFlowFailedException -> {
                    // isFlowUnavailable is tested first, so if both flags are true the unavailable
                    // message wins over the not-supported one.
                    if (cause.isFlowUnavailable) {
                        errorMessage.value = SubscriptionErrorMessage(R.string.get_cpro_for_this_device, errorCode = null)
                    } else if (cause.isFlowNotSupported) {
                        errorMessage.value = SubscriptionErrorMessage(R.string.manage_subscription_error, errorCode = null)
                    } else {
                        errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "LBFFE-${cause.responseCode}")
                    }
                }
                is GooglePlaySubscriptionValidationException ->
                    handleSubscriptionValidationError(cause)
                else -> errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "GPPSFE-${error.errorCode}")
            }
            else -> errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "E-0")
        }
    }

    /**
     * Same pattern as handlePurchaseError but for the restore wrapper. Query failures and
     * IllegalArgumentException show the restore message with no code. Account merging can ask for
     * login. Unknown causes use the GPRSFE prefix.
     */
    fun handleRestoreError(error: Throwable) {
        when (error) {
            is GooglePlayRestoreSubscriptionFailedException -> when (val cause = error.cause) {
                is VerifyFeaturesSupportedFailedException ->
                    handleFeaturesSupportedError(cause)
                is QueryPurchasesFailedException -> {
                    errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_restore_subscription, errorCode = null)
                }
                is AlreadyGoldUserException ->
                    errorResId.value = R.string.you_become_gold_member
                is IllegalArgumentException -> {
                    errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_restore_subscription, errorCode = null)
                }
                is GoldUserDetectedByReceiptSnapshotsException -> {
                    goldUserDetectedReceipts.value = Unit
                    errorResId.value = R.string.order_codes_found
                }
                is AccountMergingOccurredException -> {
                    // Account merging is handled the same way as a gold user found by receipts:
                    // the event, then the order-codes message.
                    goldUserDetectedReceipts.value = Unit
                    errorResId.value = R.string.order_codes_found
                }
                is AccountMergingLoginException ->
                    loginRequired.value = Unit
                is BadReceiptSnapshotsRequestException -> {
                    // Flags are tested in order and the first true one decides. The fallback code
                    // is read from the outer restore exception, not from cause, under the BRSRE
                    // prefix.
                    when {
                        cause.isConflictUnresolved ->
                            errorMessage.value = SubscriptionErrorMessage(R.string.subscription_expired, errorCode = null)
                        cause.isMultipleReceipts ->
                            errorMessage.value = SubscriptionErrorMessage(R.string.subscription_conflict, errorCode = null)
                        cause.isReceiptExpired ->
                            errorMessage.value = SubscriptionErrorMessage(R.string.unverified, errorCode = null)
                        cause.isProductOrMergeUnavailable ->
                            errorMessage.value = SubscriptionErrorMessage(R.string.unavailable_analytics, errorCode = null)
                        else -> errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "BRSRE-${error.errorCode}")
                    }
                }
                is GoldUserDetectedByFetchingOrderCodesException -> {
                    // In the restore flow a gold user found through order codes raises
                    // goldUserDetectedReceipts, not goldUserDetectedOrderCodes.
                    goldUserDetectedReceipts.value = Unit
                    errorResId.value = R.string.order_codes_found
                }
                is FetchOrderCodesException ->
                    handleFetchOrderCodesError(cause)
                is GooglePlaySubscriptionValidationException ->
                    handleSubscriptionValidationError(cause)
                else -> errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "GPRSFE-${error.errorCode}")
            }
            else -> errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "E-0")
        }
    }

    /**
     * The loading flag and the error reset are set synchronously before the coroutine starts, so
     * observers see the fresh state before the query runs. A second call while one is running
     * starts a second query.
     */
    fun getSubscriptionProduct() {
        isLoading.value = true
        productErrorResId.value = null
        viewModelScope.launch {
            try {
                // Runs in viewModelScope. A thrown error skips this assignment and goes to the
                // catch block.
                productDetails = productRepository.getProduct()
                Logger.d("ProductDetails: $productDetails")
            } catch (error: Throwable) {
                // Every failure is logged before it is mapped to a message.
                Logger.e(error)
                when (error) {
                    is SubscriptionProductNotFound ->
                        productErrorResId.value = R.string.no_available_plans
                    is QueryProductDetailsFailedException -> {
                        // Only a disconnected service gets its own message. Every other
                        // product-details failure shares the generic registration error.
                        productErrorResId.value = if (error.isServiceDisconnected) {
                            R.string.cant_connect_with_google_play
                        } else {
                            R.string.register_gold_error
                        }
                    }
                    else -> productErrorResId.value = R.string.register_gold_error
                }
            } finally {
                // Runs on success and on failure, so the spinner cannot stay on after a query
                // ends.
                isLoading.value = false
            }
        }
    }

    /**
     * A data class, so two messages with the same id and code are equal.
     */
    data class SubscriptionErrorMessage(
        val resourceId: Int,
        val errorCode: String?
    )

    /**
     * Shared by both flows. A server error shows its message with no code. Anything else appends
     * the code from errorEntity, such as "FOCE-" plus that code, under the purchase-failure text
     * even in the restore flow.
     */
    private fun handleFetchOrderCodesError(error: FetchOrderCodesException) {
        if (error.isServerError) {
            errorMessage.value = SubscriptionErrorMessage(R.string.unavailable_analytics, errorCode = null)
        } else {
            errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "FOCE-${error.errorEntity.errorCode}")
        }
    }

    /**
     * Flags are checked top to bottom and the first true one wins. The specific code flags come
     * before isServerError, so a response matching both gets the specific message. The fallback
     * uses the errorEntity code with the GPSVE prefix.
     */
    private fun handleSubscriptionValidationError(error: GooglePlaySubscriptionValidationException) {
        when {
            error.isCode240000 ->
                errorMessage.value = SubscriptionErrorMessage(R.string.unsubscribe_and_continue_register_gold, errorCode = null)
            error.isCode242201 ->
                errorMessage.value = SubscriptionErrorMessage(R.string.unverified, errorCode = null)
            error.isCode50002 ->
                errorMessage.value = SubscriptionErrorMessage(R.string.no_available_plans, errorCode = null)
            error.isCode40900 ->
                errorMessage.value = SubscriptionErrorMessage(R.string.subscription_conflict, errorCode = null)
            error.isCode242202 ->
                errorMessage.value = SubscriptionErrorMessage(R.string.subscription_expired, errorCode = null)
            error.isServerError ->
                errorMessage.value = SubscriptionErrorMessage(R.string.unavailable_analytics, errorCode = null)
            else -> errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "GPSVE-${error.errorEntity.errorCode}")
        }
    }

    /**
     * Both branches end in the same two results: the cannot-start-checkout message with no code,
     * or the generic message with "VFSFE-" plus the response code. isUnavailable decides for
     * initialization failures, and isFeatureNotSupported decides for all others.
     */
    private fun handleFeaturesSupportedError(cause: VerifyFeaturesSupportedFailedException) {
        if (cause.isInitializationFailure) {
            if (cause.isUnavailable) {
                errorMessage.value = SubscriptionErrorMessage(R.string.cannot_start_checkout, errorCode = null)
            } else {
                errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "VFSFE-${cause.responseCode}")
            }
        } else {
            if (cause.isFeatureNotSupported) {
                errorMessage.value = SubscriptionErrorMessage(R.string.cannot_start_checkout, errorCode = null)
            } else {
                errorMessage.value = SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, errorCode = "VFSFE-${cause.responseCode}")
            }
        }
    }
}
