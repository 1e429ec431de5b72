package com.torvera.android.torvera_tv.billing

/**
 * Its only constructor passes nulls and false flags, so the message names no command, response or
 * details.
 */
internal class QueryPurchaseHistoryFailedException protected constructor() :
    BillingStepFailedException(null, null, null, false, false)
