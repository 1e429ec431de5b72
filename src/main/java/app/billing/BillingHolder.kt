/*
 * Process-wide holder of the current BillingManager and of a provider that builds Play billing
 * clients on the main thread. The provider captures a main-thread Handler from the first context
 * it receives. It builds the client directly when already on that looper; otherwise it posts the
 * build and blocks until it has run.
 */
package app.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import com.android.billingclient.api.BillingClient as PlayBillingClient

internal object BillingHolder {
    private var mainHandler: Handler? = null

    var billingManager: BillingManager? = null

    val clientProvider: (Context, PurchaseCache) -> PlayBillingClient = { context, listener ->
        if (mainHandler == null) {
            mainHandler = Handler(context.mainLooper)
        }
        val clientRef = Ref.ObjectRef<PlayBillingClient>()
        val factory = BillingClientFactory(context, listener, clientRef)
        val handler = mainHandler
        if (handler != null) {
            // The client is created on the main thread
            if (Looper.myLooper() == handler.looper) {
                factory.createClient()
            } else {
                // The caller blocks until the main thread runs the post, so this must not be
                // reached from code the main looper is waiting on.
                val latch = CountDownLatch(1)
                handler.post { factory.createClient(); latch.countDown() }
                try {
                    latch.await()
                } catch (_: InterruptedException) {
                }
            }
        }
        requireNotNull(clientRef.element)
    }
}
