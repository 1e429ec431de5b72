package com.torvera.android.torvera_tv.billing

/**
 * Its constructor takes no arguments, so the message reads null for command, response and details.
 */
internal class QueryProductDetailsListFailedException protected constructor() :
    BillingStepFailedException(null, null, null, false, false)
