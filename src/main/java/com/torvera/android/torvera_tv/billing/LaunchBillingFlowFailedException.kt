/*
 * Reports a failed billing flow launch with the BillingCommand in the message details, and adds
 * two flags that let callers tell apart the kinds of response.
 */
package com.torvera.android.torvera_tv.billing

import app.billing.BillingCommand
import app.billing.BillingResult
import app.billing.DeveloperError
import app.billing.FeatureNotSupported
import app.billing.FlowNotSupported
import app.billing.ServiceDisconnected

internal class LaunchBillingFlowFailedException(
    response: BillingResult,
    command: BillingCommand,
    isInitializationFailure: Boolean,
    isDisposed: Boolean
) : BillingStepFailedException(
    response,
    "launchBillingFlow",
    "command: $command",
    isInitializationFailure,
    isDisposed
) {
    init {
        val isFeatureUnsupported = response is FeatureNotSupported
        val isServiceDisconnected = response is ServiceDisconnected
    }

    /**
     * True only for a DeveloperError response; like isFlowNotSupported, it is fixed at
     * construction from the response type.
     */
    val isFlowUnavailable = response is DeveloperError
    val isFlowNotSupported = response is FlowNotSupported
}
