package app.billing

/**
 * Adds no state; fields, equality and toString all come from BillingResult.
 */
class FeatureNotSupported internal constructor(result: app.billing.BillingResult, kind: String) :
    BillingResult(result, kind)
