/*
 * BillingResult subtype that adds nothing beyond the base's code, message and kind.
 */
package app.billing

class ItemUnavailable internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
