package app.billing

import android.content.Context
import app.analytics2.ComposeUtils
import kotlin.jvm.internal.Ref
import app.playbilling.PlayBillingClient
import app.playbilling.PlayBillingClientImpl

/**
 * Writes the client into clientRef, so a caller on another thread can read it after waiting.
 */
internal class BillingClientFactory(
    private val context: Context,
    private val listener: PurchaseCache,
    private val clientRef: Ref.ObjectRef<PlayBillingClient>
) {
    fun createClient() {
        val composeUtils = ComposeUtils()
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        if (listener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        clientRef.element =
            PlayBillingClientImpl(composeUtils, context, listener)
    }
}
