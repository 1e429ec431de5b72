/*
 * BillingResult subtype on which FeatureSupportCheck records a type as unsupported.
 */
package app.billing

class FeatureNotSupported internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
