package app.billing

/**
 * Constructible only within this module; callers receive instances rather than create them.
 */
class ServiceTimeout internal constructor(result: app.billing.BillingResult, kind: String) :
    BillingResult(result, kind)
