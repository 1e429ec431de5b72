package com.torvera.android.torvera_tv.billing

import app.billing.BillingResult
import app.billing.FeatureMap
import app.billing.FeatureNotSupported

/**
 * A null result still prints, as "result: null".
 */
internal class VerifyFeaturesSupportedFailedException(
    response: BillingResult,
    result: FeatureMap?,
    isInitializationFailure: Boolean,
    isDisposed: Boolean
) : BillingStepFailedException(
    response,
    "verifyFeaturesSupported",
    "result: $result",
    isInitializationFailure,
    isDisposed
) {
    /**
     * True only for a FeatureUnsupported response.
     */
    val isFeatureNotSupported: Boolean = response is FeatureNotSupported
}
