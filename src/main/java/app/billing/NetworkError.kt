package app.billing

/**
 * Response code 12 (NETWORK_ERROR): the store could not be reached over the network.
 */
class NetworkError internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
