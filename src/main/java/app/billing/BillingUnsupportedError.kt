/*
 * BillingResult subtype that BillingManager treats as a permanent billing-unavailable state.
 */
package app.billing

class BillingUnsupportedError internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
