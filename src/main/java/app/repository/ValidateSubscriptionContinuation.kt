package app.repository

import com.torvera.android.torvera_tv.core.data.api.entities.ErrorEntity
import com.torvera.android.torvera_tv.core.data.repository.exception.GooglePlaySubscriptionValidationException

/**
 * Body of the coroutine run by SubscriptionDataRepository#validateSubscription.
 * A failure that carries an API error body is wrapped in a
 * GooglePlaySubscriptionValidationException; any other failure is rethrown as is.
 * @see SubscriptionDataRepository
 */
suspend fun SubscriptionDataRepository.validateSubscription(subscriptionId: String, purchaseToken: String, orderId: String, receiptData: String) {
    try {
        this.quavoLixService.postGooglePlaySubscription(subscriptionId, purchaseToken, orderId)
    } catch (e: Throwable) {
        // A null result means the failure has no parseable API error body, so it is rethrown
        // unchanged.
        val errorEntity = ErrorEntity.HttpErrorParser.fromThrowable(e, this.moshi)
        if (errorEntity != null) {
            // Keeps the original failure as cause, along with receiptData and subscriptionId.
            throw GooglePlaySubscriptionValidationException(e, errorEntity, receiptData, subscriptionId)
        } else {
            throw e
        }
    }
}
