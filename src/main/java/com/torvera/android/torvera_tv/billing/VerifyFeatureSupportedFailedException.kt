package com.torvera.android.torvera_tv.billing

/**
 * Passes null response, command and details, with both flags false.
 */
internal class VerifyFeatureSupportedFailedException protected constructor() :
    BillingStepFailedException(null, null, null, false, false)
