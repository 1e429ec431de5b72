package app.billing

/**
 * Response code 7 (ITEM_ALREADY_OWNED): the purchase flow cannot run because the item is already owned.
 */
class FlowNotSupported internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
