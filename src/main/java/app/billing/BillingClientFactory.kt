/*
 * Builds the Play billing client for a context and purchase cache, and hands it back through a
 * shared reference cell instead of a return value. This lets a caller on another thread read the
 * client after createClient has run.
 */
package app.billing

import android.content.Context
import kotlin.jvm.internal.Ref
import com.android.billingclient.api.BillingClient as PlayBillingClient
import app.playbilling.PlayBillingClientImpl

internal class BillingClientFactory(
    private val context: Context,
    private val listener: PurchaseCache,
    private val clientRef: Ref.ObjectRef<PlayBillingClient>
) {
    fun createClient() {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        // The Play Store's billing service is not on this host: its stand-in (stubs/) plays it.
        clientRef.element =
            PlayBillingClientImpl(context, listener)
    }
}
