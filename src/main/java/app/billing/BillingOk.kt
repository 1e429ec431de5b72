package app.billing

/**
 * Response code 0 (OK): the request succeeded.
 */
class BillingOk internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
