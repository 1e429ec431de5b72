/*
 * Failure of querySkuDetails for one SKU. The detail text reports the SKU and its type, and the
 * public sku lets callers see which item failed.
 */
package com.torvera.iab

class QuerySkuDetailsFailedException(
    response: BillingResponse,
    val sku: String,
    private val skuType: String,
    clientNotReady: Boolean = false,
    disposed: Boolean = false
) : BillingStepFailedException(
    response = response,
    requestName = "querySkuDetails",
    detail = "sku: $sku, skuType: $skuType",
    clientNotReady = clientNotReady,
    disposed = disposed
) {
    val billingUnavailable get() = response is BillingUnavailable
}
