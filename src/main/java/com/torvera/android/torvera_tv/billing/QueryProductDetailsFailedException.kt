/*
 * Reports a failed product details query for one ProductId, keeping that id for callers and
 * printing it in the message details, and flags a ServiceDisconnected response.
 */
package com.torvera.android.torvera_tv.billing

import app.billing.BillingResult
import app.billing.ServiceDisconnected
import billing2.ProductId

internal class QueryProductDetailsFailedException(
    response: BillingResult,
    val productId: ProductId,
    isInitializationFailure: Boolean,
    isDisposed: Boolean
) : BillingStepFailedException(
    response,
    "queryProductDetails",
    "productId: $productId",
    isInitializationFailure,
    isDisposed,
) {
    val isServiceDisconnected: Boolean = response is ServiceDisconnected
}
