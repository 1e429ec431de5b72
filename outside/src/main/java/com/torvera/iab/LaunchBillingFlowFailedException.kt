/*
 * Failure of launchBillingFlow. The detail text formats the flow params through
 * BillingParamsFormatter, and public flags let callers tell whether the item was already owned or
 * not owned.
 */
package com.torvera.iab

import com.android.billingclient.api.BillingFlowParams

class LaunchBillingFlowFailedException(
    response: BillingResponse,
    private val params: BillingFlowParams,
    clientNotReady: Boolean = false,
    disposed: Boolean = false
) : BillingStepFailedException(
    response = response,
    requestName = "launchBillingFlow",
    detail = "params: ${BillingParamsFormatter.formatFlowParams(params)}",
    clientNotReady = clientNotReady,
    disposed = disposed
) {
    private val serviceDisconnected get() = response is ServiceDisconnected
    private val billingUnavailable get() = response is BillingUnavailable
    /**
     * Public, unlike the two checks above, so callers can branch on it.
     */
    val itemAlreadyOwned get() = response is ItemAlreadyOwned
    val itemNotOwned get() = response is ItemNotOwned
}
