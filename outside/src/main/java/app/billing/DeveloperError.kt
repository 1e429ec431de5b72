package app.billing

/**
 * A marker subtype, told apart from the others only by its class.
 */
class DeveloperError internal constructor(result: app.billing.BillingResult, kind: String) :
    BillingResult(result, kind)
