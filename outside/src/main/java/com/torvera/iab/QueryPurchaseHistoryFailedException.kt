/*
 * Billing-step failure for purchase-history queries, with no response or detail.
 */
package com.torvera.iab

class QueryPurchaseHistoryFailedException protected constructor() :
    BillingStepFailedException(null, null, null, false, false)
