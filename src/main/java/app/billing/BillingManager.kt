/*
 * Serializes billing requests around a single connection to the Play billing client. Each public
 * operation wraps its work in a BillingCallback and passes it to enqueueOrConnect. Under a lock,
 * that method runs the callback at once when connected, fails it at once when the connection has
 * ended or billing is unavailable, or queues it and starts connecting if no attempt is running.
 * When setup finishes, the queue is drained under the lock, and every queued callback then gets
 * onReady or onInitFailed outside it. Ending is one-way: once ended, later requests fail without
 * reconnecting.
 */
package app.billing

import app.purchase.PurchasesCallback
import app.feature.FeatureCallback
import app.product.ProductCallback
import app.productdetails.ProductDetailsCallback
import app.launch.LaunchFlowCallback
import app.billing.BillingResults.resultFromCode
import app.billingresult.toBillingResult
import android.app.Activity
import billing2.ProductId
import billing2.ProductType
import com.torvera.android.torvera_tv.billing.InitializationFailedException
import kotlin.concurrent.write
import com.android.billingclient.api.BillingClient as PlayBillingClient
import com.android.billingclient.api.BillingClientStateListener as SetupListener

internal class BillingManager(
    val client: PlayBillingClient,
    val cache: PurchaseCache,
) : BillingClient {
    /**
     * Callbacks waiting for the current connection attempt. Guarded by lock and emptied each time
     * setup finishes.
     */
    private val pendingRequests = mutableListOf<BillingCallback>()
    private val lock = Any()
    /**
     * Set only by a successful setup and cleared by endConnection. While it is true, requests run
     * immediately.
     */
    private var subscriptionsSupported = false
    /**
     * Set when setup reports billing unsupported and never cleared, so every later request fails
     * with the billing-unavailable result.
     */
    private var billingUnsupported = false
    /**
     * Keeps only one startConnection in flight. Requests that arrive meanwhile just join
     * pendingRequests.
     */
    private var connecting = false
    private var ended = false
    /**
     * Chooses the error that requests get after the manager has ended: the disconnected result
     * when set, otherwise the developer-error result.
     */
    private var serviceDisconnected = false

    // region Purchase
    override fun queryPurchases(callback: PurchasesCallback) {
        enqueueOrConnect(PurchasesQuery(this, callback))
    }
    // endregion

    // region Product
    override fun queryProductDetails(product: ProductId, callback: ProductDetailsCallback) {
        // The ProductCallback carries the caller's callback and the product id, and the query
        // covers only this one product.
        enqueueOrConnect(
            ProductDetailsQuery(
                callback = ProductCallback().also {
                    it.result = callback
                    it.product = product
                },
                manager = this,
                products = ProductDetailsCommand(listOf(product)),
            )
        )
    }
    // endregion

    // region Feature
    override fun verifyFeatures(
        productTypes: List<ProductType>,
        callback: FeatureCallback
    ) {
        enqueueOrConnect(FeatureSupportCheck(productTypes, callback, this))
    }
    // endregion

    // region Launch
    override fun launchBillingFlow(
        activity: Activity,
        command: BillingCommand,
        listener: LaunchFlowCallback,
    ) {
        enqueueOrConnect(BillingFlowLauncher(this, activity, command, listener))
    }
    // endregion

    fun disconnect() {
        // Ending through disconnect leaves serviceDisconnected unset, so later requests fail with
        // the developer-error result.
        synchronized(lock) {
            endConnection()
        }
    }

    /**
     * The decision is made under the lock, but the callback is called only after the lock is
     * released, so callback code never runs while holding it. For example, a request that arrives
     * while the first connection attempt is running is queued with ready false, and it runs only
     * when onBillingSetupFinished delivers the queued list.
     */
    private fun enqueueOrConnect(callback: BillingCallback) {
        var error: InitializationFailedException? = null
        var ready = true
        synchronized(lock) {
            when {
                // The ended check comes first, so an ended manager fails requests whatever the
                // other flags say.
                ended -> {
                    // -1: SERVICE_DISCONNECTED, 5: DEVELOPER_ERROR
                    error = if (serviceDisconnected) {
                        InitializationFailedException(resultFromCode(-1), true)
                    } else {
                        InitializationFailedException(resultFromCode(5), true)
                    }
                    ready = false
                }

                billingUnsupported -> {
                    // 3: BILLING_UNAVAILABLE
                    error = InitializationFailedException(
                        resultFromCode(3),
                        true
                    )
                    ready = false
                }

                // Connected: ready stays true, so the callback runs right after the lock is
                // released.
                subscriptionsSupported -> Unit

                else -> {
                    pendingRequests.add(callback)
                    if (!connecting) {
                        connecting = true
                        // The setup listener takes the same lock before touching the flags or the
                        // queue.
                        client.startConnection(object : SetupListener {
                            override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.BillingResult) {
                                val resolved = billingResult.toBillingResult()
                                val fail: InitializationFailedException?
                                val callbacks: List<BillingCallback>
                                synchronized(lock) {
                                    when (resolved) {
                                        is BillingOk -> {
                                            subscriptionsSupported = true
                                            fail = null
                                        }

                                        is BillingUnsupportedError -> {
                                            // Unsupported billing does not end the connection, but
                                            // it makes every later request fail at once.
                                            billingUnsupported = true
                                            fail = InitializationFailedException(resolved, false)
                                        }

                                        is ServiceDisconnected -> {
                                            // Recording the disconnect before endConnection makes
                                            // later requests get the disconnected result.
                                            serviceDisconnected = true
                                            endConnection()
                                            fail = InitializationFailedException(resolved, false)
                                        }

                                        else -> {
                                            endConnection()
                                            fail = InitializationFailedException(resolved, false)
                                        }
                                    }
                                    // Copying and clearing the queue inside the lock answers each
                                    // waiting callback exactly once. Requests arriving later see
                                    // the new flags instead of this queue.
                                    connecting = false
                                    callbacks = pendingRequests.toList()
                                    pendingRequests.clear()
                                }
                                // All queued callbacks get the same outcome: the failure if setup
                                // did not succeed, otherwise onReady.
                                fail?.let {
                                    callbacks.forEach { callback -> callback.onInitFailed(it) }
                                } ?: callbacks.forEach { callback -> callback.onReady() }
                            }

                            override fun onBillingServiceDisconnected() {
                                // Losing the service after setup ends this manager for good, and
                                // no reconnect is attempted.
                                markDisconnected()
                            }
                        })
                    }
                    ready = false
                }
            }
        }
        // An immediate failure is delivered here and skips the ready path.
        error?.let {
            callback.onInitFailed(it)
            return
        }
        if (ready) {
            callback.onReady()
        }
    }

    /**
     * Records the disconnect before ending, so requests after the end report the disconnected
     * result.
     */
    fun markDisconnected() {
        synchronized(lock) {
            serviceDisconnected = true
            endConnection()
        }
    }

    /**
     * Callers hold lock. The ended flag makes repeat calls return early, so listeners are cleared
     * and the client is ended at most once.
     */
    private fun endConnection() {
        if (ended) return
        ended = true
        subscriptionsSupported = false
        // The finally block clears the holder's reference even if clearing the listeners throws,
        // while runCatching swallows any failure from the client's endConnection.
        synchronized(BillingHolder) {
            try {
                cache.lock.write {
                    cache.listeners.clear()
                }
                runCatching { client.endConnection() }
            } finally {
                // The holder is cleared only while it still points at this manager, so a newer
                // manager stored there is left alone.
                if (BillingHolder.billingManager === this) {
                    BillingHolder.billingManager = null
                }
            }
        }
    }

    /**
     * Maps every requested type to false, in input order, and a duplicate type collapses to one
     * entry. This is the all-unsupported map that failure reports carry.
     */
    fun buildFeatureMap(
        productTypes: List<ProductType>,
    ): LinkedHashMap<ProductType, Boolean> {
        val initialFeatureMap = LinkedHashMap<ProductType, Boolean>()
        for (productId in productTypes) {
            initialFeatureMap[productId] = false
        }
        return initialFeatureMap
    }
}
