package com.torvera.android.torvera_tv.usecase.exception

import com.torvera.android.torvera_tv.billing.BillingException

/**
 * A step of the subscription restore failed; [cause] tells which and why. [errorCode] is the Play
 * Billing response code when the cause came from billing, else null.
 */
class GooglePlayRestoreSubscriptionFailedException(
    cause: Throwable,
) : RuntimeException("Failed to restore subscription", cause) {
    val errorCode: Int? = (cause as? BillingException)?.responseCode
}
