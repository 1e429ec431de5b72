/*
 * The JvmName lets Java call this extension as the static
 * BillingResultConversion.toBillingResult(result). Each app result keeps the Play result it came
 * from, together with a kind string naming the matched code.
 */
@file:JvmName("BillingResultConversion")

package app.billingresult

import app.billing.BillingError
import app.billing.BillingOk
import app.billing.BillingResult
import app.billing.BillingUnsupportedError
import app.billing.DeveloperError
import app.billing.FeatureNotSupported
import app.billing.FlowNotSupported
import app.billing.ItemUnavailable
import app.billing.NetworkError
import app.billing.ServiceDisconnected
import app.billing.ServiceTimeout
import app.billing.ServiceUnavailable
import app.billing.UserCanceled
import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * Sorts a Play Billing result into the app's result classes by its response code.
 */
fun com.android.billingclient.api.BillingResult.toBillingResult(): BillingResult =
    when (responseCode) {
        BillingResponseCode.OK -> BillingOk(this, "OK")
        BillingResponseCode.USER_CANCELED -> UserCanceled(this, "USER_CANCELED")
        BillingResponseCode.SERVICE_UNAVAILABLE -> ServiceUnavailable(this, "SERVICE_UNAVAILABLE")
        BillingResponseCode.BILLING_UNAVAILABLE -> BillingUnsupportedError(this, "BILLING_UNAVAILABLE")
        BillingResponseCode.ITEM_UNAVAILABLE -> ItemUnavailable(this, "ITEM_UNAVAILABLE")
        BillingResponseCode.DEVELOPER_ERROR -> DeveloperError(this, "DEVELOPER_ERROR")
        // An already owned item comes out as FlowNotSupported, though its kind string still reads
        // ITEM_ALREADY_OWNED.
        BillingResponseCode.ITEM_ALREADY_OWNED -> FlowNotSupported(this, "ITEM_ALREADY_OWNED")
        BillingResponseCode.NETWORK_ERROR -> NetworkError(this, "NETWORK_ERROR")
        BillingResponseCode.SERVICE_DISCONNECTED -> ServiceDisconnected(this, "SERVICE_DISCONNECTED")
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> FeatureNotSupported(this, "FEATURE_NOT_SUPPORTED")
        BillingResponseCode.SERVICE_TIMEOUT -> ServiceTimeout(this, "SERVICE_TIMEOUT")
        // ITEM_NOT_OWNED shares BillingError with the fallback branch, so only the kind string
        // tells them apart: code 8 gives kind ITEM_NOT_OWNED, while ERROR or any code not listed
        // here gives kind ERROR.
        BillingResponseCode.ITEM_NOT_OWNED -> BillingError(this, "ITEM_NOT_OWNED")
        else -> BillingError(this, "ERROR")
    }
