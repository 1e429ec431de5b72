package com.torvera.android.torvera_tv.billing

import app.billing.BillingResult

/**
 * The details are empty, so the last line of the message holds only the comma.
 */
internal class QueryPurchasesFailedException(
    response: BillingResult,
    isInitializationFailure: Boolean,
    isDisposed: Boolean
) : BillingStepFailedException(
    response,
    "queryPurchases",
    "",
    isInitializationFailure,
    isDisposed
)
