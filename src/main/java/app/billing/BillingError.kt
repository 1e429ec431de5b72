package app.billing

/**
 * Response code 6 (ERROR) and every code without a class of its own, such as 8 (ITEM_NOT_OWNED).
 */
class BillingError internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
