package com.torvera.android.torvera_tv.usecase.exception

import com.torvera.android.torvera_tv.billing.BillingException

/**
 * A step of the gold-subscription purchase failed; [cause] tells which and why. [errorCode] is the
 * Play Billing response code when the cause came from billing, else null.
 */
class GooglePlayPurchaseSubscriptionFailedException(
    val sku: String,
    cause: Throwable,
) : RuntimeException("Failed to purchase subscription $sku", cause) {
    val errorCode: Int? = (cause as? BillingException)?.responseCode
}
