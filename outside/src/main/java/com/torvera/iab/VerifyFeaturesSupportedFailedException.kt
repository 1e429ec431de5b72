/*
 * Failure of verifyFeaturesSupported. The detail text is the string form of the
 * FeaturesSupportResult, and callers can check serviceDisconnected.
 */
package com.torvera.iab

class VerifyFeaturesSupportedFailedException(
    response: BillingResponse,
    private val result: FeaturesSupportResult,
    clientNotReady: Boolean = false,
    disposed: Boolean = false
) : BillingStepFailedException(
    response = response,
    requestName = "verifyFeaturesSupported",
    detail = "result: $result",
    clientNotReady = clientNotReady,
    disposed = disposed
) {
    val serviceDisconnected get() = response is ServiceDisconnected
}
