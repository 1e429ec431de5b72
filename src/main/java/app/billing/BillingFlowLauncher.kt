/*
 * Starts one purchase flow once the billing connection is ready. onReady first registers a
 * purchase-update listener in the shared purchase cache and keeps a closure that removes it. It
 * then builds the flow parameters from the command's product details and optional offer token, and
 * asks the client to launch. If the launch result is not OK, the listener is removed again and the
 * failure is reported. A disconnected or timed-out service also ends the manager's connection.
 * onInitFailed reports a connection failure as a launch failure.
 */
package app.billing

import app.billingresult.toBillingResult
import app.launch.LaunchFlowCallback
import android.app.Activity
import android.text.TextUtils
import com.torvera.android.torvera_tv.billing.InitializationFailedException
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException
import kotlin.concurrent.write
import kotlin.jvm.internal.Ref
import com.android.billingclient.api.BillingFlowParams

internal class BillingFlowLauncher(
    private val manager: BillingManager,
    private val activity: Activity,
    private val command: BillingCommand,
    private val listener: LaunchFlowCallback,
) : BillingCallback {
    override fun onReady() {
        // The listener receives this reference while it is still empty, so it can reach the
        // unregister closure only through the reference once it has been set below.
        val removeRef = Ref.ObjectRef<(() -> Unit)?>()
        val cache = manager.cache
        val updateListener = PurchaseUpdateListener(removeRef, manager, listener, command)
        // Registration happens under the cache's write lock. The contains check keeps an equal
        // listener from being added twice.
        cache.lock.write {
            if (!cache.listeners.contains(updateListener)) {
                cache.listeners.add(updateListener)
            }
        }
        // Unregisters the purchase update listener again
        removeRef.element = {
            cache.lock.write {
                cache.listeners.remove(updateListener)
            }
        }

        val productDetailsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        val productDetails = command.productDetails.rawProductDetails
        productDetailsBuilder.setProductDetails(productDetails)
        val offerToken = command.offerToken
        // A null token skips the offer. An empty but non-null token is rejected instead of being
        // passed to the builder.
        if (offerToken != null) {
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            productDetailsBuilder.setOfferToken(offerToken)
        }
        // build() requires the product details, and an offer token for a subscription.
        val params = productDetailsBuilder.build()

        // Exactly one product is launched, so the list checks below and in build() always pass.
        // For example, the package name is compared only with itself.
        val paramsList = ArrayList(listOf(params))
        val obfuscatedAccountId = command.obfuscatedAccountId
        val obfuscatedProfileId = command.obfuscatedProfileId
        val hasProducts = paramsList.isNotEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        // build() also requires one product type (play_pass_subs may join any) and one package
        // name across the products.
        val flowParams = BillingFlowParams.newBuilder()
        // Account and profile ids are set only when the command supplies them.
        obfuscatedAccountId?.let { flowParams.setObfuscatedAccountId(it) }
        obfuscatedProfileId?.let { flowParams.setObfuscatedProfileId(it) }
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldPurchase && hasExternalTransactionId) {
            throw IllegalArgumentException(
                "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
            )
        }
        // No old purchase is replaced, so the builder's empty subscription update stays.
        flowParams.setIsOfferPersonalized(false)
        flowParams.setProductDetailsParamsList(paramsList)

        // The registered listener stays in the cache only when this immediate launch result is OK.
        // Every other result removes it below.
        val result = manager.client.launchBillingFlow(activity, flowParams.build()).toBillingResult()

        if (result !is BillingOk) {
            // Clearing the reference after invoking it means that anything still holding removeRef
            // finds no closure to run again.
            removeRef.element?.invoke()
            removeRef.element = null

            when (result) {
                is ServiceDisconnected -> {
                    // A disconnect marks the manager as both disconnected and ended. Later
                    // requests then fail at once with the disconnected result instead of
                    // reconnecting.
                    manager.markDisconnected()
                    listener.onLaunchFailed(
                        LaunchBillingFlowFailedException(result, command, false, false)
                    )
                }

                is ServiceTimeout -> {
                    // A timeout ends the connection without setting the disconnected flag. Later
                    // requests therefore fail with the developer-error result.
                    manager.disconnect()
                    listener.onLaunchFailed(
                        LaunchBillingFlowFailedException(result, command, false, false)
                    )
                }

                else -> {
                    listener.onLaunchFailed(
                        LaunchBillingFlowFailedException(result, command, false, false)
                    )
                }
            }
        }
    }

    override fun onInitFailed(e: InitializationFailedException) {
        // The true flag marks a failure during setup, unlike the false passed for launch failures
        // above. The exception's response must be non-null, and its disposed flag is carried over.
        listener.onLaunchFailed(LaunchBillingFlowFailedException(e.response!!, command, true, e.isDisposed))
    }
}
