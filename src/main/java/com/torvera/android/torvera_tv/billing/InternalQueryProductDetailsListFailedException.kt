/*
 * Wraps a failed internal product details query: the step is named
 * internalQueryProductDetailsList, the ProductDetailsCommand's string form goes into the details,
 * and both flags pass through to choose the wording.
 */
package com.torvera.android.torvera_tv.billing

import app.billing.BillingResult
import app.billing.ProductDetailsCommand
import app.billing.ServiceDisconnected

internal class InternalQueryProductDetailsListFailedException(
    response: BillingResult,
    command: ProductDetailsCommand,
    isInitializationFailure: Boolean,
    isDisposed: Boolean
) : BillingStepFailedException(
    response,
    "internalQueryProductDetailsList",
    "params: $command",
    isInitializationFailure,
    isDisposed
) {
    init {
        val isServiceDisconnected: Boolean = response is ServiceDisconnected
    }
}
