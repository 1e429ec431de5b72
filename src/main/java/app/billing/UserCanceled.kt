package app.billing

/**
 * Response code 1 (USER_CANCELED): the user left the purchase screen without buying.
 */
class UserCanceled internal constructor(result: com.android.billingclient.api.BillingResult, kind: String) :
    BillingResult(result, kind)
