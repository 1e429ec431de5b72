package com.torvera.android.torvera_tv.billing

/**
 * Passes no response, command or details, with both flags set to false.
 */
internal class QuerySubscriptionOfferDetailsListFailedException protected constructor() :
    BillingStepFailedException(null, null, null, false, false)
