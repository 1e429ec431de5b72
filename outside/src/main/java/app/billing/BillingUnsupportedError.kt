package app.billing

/**
 * During setup, BillingManager treats this as permanent: every later request fails at once.
 */
class BillingUnsupportedError internal constructor(result: app.billing.BillingResult, kind: String) :
    BillingResult(result, kind)
