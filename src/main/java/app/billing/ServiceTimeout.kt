/*
 * BillingResult subtype on which callers end the connection without marking a disconnect.
 */
package app.billing

class ServiceTimeout internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
