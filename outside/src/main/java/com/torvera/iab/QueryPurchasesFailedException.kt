/*
 * Failure of queryPurchases; only the SKU type is reported in the detail text.
 */
package com.torvera.iab

class QueryPurchasesFailedException(
    response: BillingResponse,
    private val skuType: String,
    clientNotReady: Boolean = false,
    disposed: Boolean = false
) : BillingStepFailedException(
    response = response,
    requestName = "queryPurchases",
    detail = "skuType: $skuType",
    clientNotReady = clientNotReady,
    disposed = disposed
)
