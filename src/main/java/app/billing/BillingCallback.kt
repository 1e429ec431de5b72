package app.billing

import com.torvera.android.torvera_tv.billing.InitializationFailedException

/**
 * A request held by BillingManager until the billing connection is set up.
 */
internal interface BillingCallback {
    /** The connection is ready: run the request. */
    fun onReady()

    /** The connection could not be set up (or is already ended): report the request as failed. */
    fun onInitFailed(e: InitializationFailedException)
}
