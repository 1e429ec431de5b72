package app.billing

/**
 * Equality ignores the subclass: it matches any result with equal kind and code.
 */
class ServiceUnavailable internal constructor(result: app.billing.BillingResult, kind: String) :
    BillingResult(result, kind)
