package app.billing

import app.billingresult.toBillingResult
import app.launch.LaunchFlowCallback
import android.app.Activity
import android.text.TextUtils
import com.torvera.android.torvera_tv.billing.InitializationFailedException
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import kotlin.concurrent.write
import kotlin.jvm.internal.Ref
import app.playbilling.BillingFlowParams

/**
 * Runs once the connection is ready: it registers a purchase-update listener, then opens the
 * purchase screen. If the launch fails, the listener is removed again.
 */
internal class BillingFlowLauncher(
    private val manager: BillingManager,
    private val activity: Activity,
    private val command: BillingCommand,
    private val listener: LaunchFlowCallback,
) : BillingCallback {
    override fun onReady() {
        // Handed to the listener while still empty; the remover is set below, once registration is
        // done.
        val removeRef = Ref.ObjectRef<(() -> Unit)?>()
        val cache = manager.cache
        val updateListener = PurchaseUpdateListener(removeRef, manager, listener, command)
        cache.lock.write {
            // contains relies on PurchaseUpdateListener equality, so an equal listener is
            // registered only once.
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

        val productDetailsBuilder = BillingFlowParams.ProductDetailsParams.Builder()
        val productDetails = command.optionDetails.productDetails
        productDetailsBuilder.productDetails = productDetails
        // The one-time offer token is used by default; a token on the command overrides it.
        if (productDetails.oneTimePurchaseOfferDetails != null) {
            val oneTimeOfferToken = productDetails.oneTimePurchaseOfferDetails!!.offerToken
            if (oneTimeOfferToken != null) {
                productDetailsBuilder.offerToken = oneTimeOfferToken
            }
        }
        val offerToken = command.offerToken
        if (offerToken != null) {
            // A non-null but empty token is rejected with an exception rather than sent.
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            productDetailsBuilder.offerToken = offerToken
        }
        zzaa.zzc(
            productDetailsBuilder.productDetails,
            "ProductDetails is required for constructing ProductDetailsParams."
        )
        if (productDetailsBuilder.productDetails.subscriptionOfferDetails != null) {
            zzaa.zzc(
                productDetailsBuilder.offerToken,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )
        }
        val params = BillingFlowParams.ProductDetailsParams(productDetailsBuilder)

        // Exactly one product is launched, so the list checks below always pass. For example, the
        // package name is compared only with itself.
        val paramsList = ArrayList(listOf(params))
        val obfuscatedAccountId = command.obfuscatedAccountId
        val obfuscatedProfileId = command.obfuscatedProfileId
        val hasProducts = paramsList.isNotEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = paramsList[0]
        for (index in 0 until paramsList.size) {
            val productParams = paramsList[index]
            if (productParams == null) {
                throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            }
            if (index != 0) {
                val details = productParams.productDetails
                // A play_pass_subs product may sit alongside any other type.
                if (details.productType != firstParams.productDetails.productType &&
                    details.productType != "play_pass_subs"
                ) {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        // optString yields an empty string when the field is absent, so products without a package
        // name compare equal.
        val packageName = firstParams.productDetails.parsedJson.optString("packageName")
        for (productParams in paramsList) {
            if (firstParams.productDetails.productType != "play_pass_subs" &&
                productParams.productDetails.productType != "play_pass_subs" &&
                packageName != productParams.productDetails.parsedJson.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val flowParams = BillingFlowParams()
        flowParams.hasPackageName =
            hasProducts && !paramsList[0].productDetails.parsedJson.optString("packageName").isEmpty()
        flowParams.obfuscatedAccountId = obfuscatedAccountId
        flowParams.obfuscatedProfileId = obfuscatedProfileId
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldPurchase && hasExternalTransactionId) {
            throw IllegalArgumentException(
                "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
            )
        }
        val updateParams = BillingFlowParams.SubscriptionUpdateParams()
        updateParams.oldPurchaseToken = null
        updateParams.replacementMode = 0
        updateParams.originalExternalTransactionId = null
        flowParams.subscriptionUpdateParams = updateParams
        flowParams.skuDetailsList = ArrayList()
        flowParams.isOfferPersonalized = false
        flowParams.productDetailsParamsList = zzai.zzj(paramsList)

        // This is only the launch outcome; purchases arrive later at the listener registered
        // above.
        val result = manager.client.launchBillingFlow(activity, flowParams).toBillingResult()

        // Unregister first, so the listener never reports on a flow that did not start.
        if (result !is BillingOk) {
            removeRef.element?.invoke()
            removeRef.element = null

            when (result) {
                is ServiceDisconnected -> {
                    // Ends the manager; later requests fail with SERVICE_DISCONNECTED.
                    manager.markDisconnected()
                    listener.onLaunchFailed(
                        LaunchBillingFlowFailedException(result, command, false, false)
                    )
                }

                is ServiceTimeout -> {
                    // Also ends the manager, but serviceDisconnected stays unset, so later
                    // requests fail with DEVELOPER_ERROR.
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

    /**
     * Unlike launch failures, this passes true and forwards isDisposed from the setup failure.
     */
    override fun onInitFailed(e: InitializationFailedException) {
        listener.onLaunchFailed(LaunchBillingFlowFailedException(e.response, command, true, e.isDisposed))
    }
}
