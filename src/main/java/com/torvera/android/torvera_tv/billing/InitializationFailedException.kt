/*
 * Reports a billing setup failure, wording the message as already disposed or failed to initialize
 * from isDisposed, with the response's debugMessage appended.
 */
package com.torvera.android.torvera_tv.billing

import app.billing.BillingResult

internal class InitializationFailedException(
    response: BillingResult,
    val isDisposed: Boolean
) : BillingException(
    response,
    when {
        isDisposed -> "Already disposed by ${response.debugMessage}"
        else -> "Failed to initialize caused by ${response.debugMessage}."
    }
)
