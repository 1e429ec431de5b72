/*
 * Failure of querySkuDetailsList. The detail text is built from the SkuDetailsParams through
 * BillingParamsFormatter, and billingUnavailable checks the response type but stays private.
 */
package com.torvera.iab

import com.android.billingclient.api.SkuDetailsParams

class QuerySkuDetailsListFailedException(
    response: BillingResponse,
    private val params: SkuDetailsParams,
    clientNotReady: Boolean = false,
    disposed: Boolean = false
) : BillingStepFailedException(
    response = response,
    requestName = "querySkuDetailsList",
    detail = "params: ${BillingParamsFormatter.formatSkuDetailsParams(params)}",
    clientNotReady = clientNotReady,
    disposed = disposed
) {
    private val billingUnavailable get() = response is BillingUnavailable
}
