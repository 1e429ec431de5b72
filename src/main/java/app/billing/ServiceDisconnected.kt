package app.billing

/**
 * Response code -1 (SERVICE_DISCONNECTED): the connection to the store service was lost.
 */
class ServiceDisconnected internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
