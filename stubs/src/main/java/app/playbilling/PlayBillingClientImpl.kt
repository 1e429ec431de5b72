/*
 * Answers each call at once on the caller's thread, where the real BillingClient delivers its
 * listener callbacks later on the main thread; only the connection state set by startConnection
 * and endConnection gates the queries and the purchase flow.
 */
package app.playbilling

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * STAND-IN for the Play Store's billing service (and the Play Billing client bound to it), which
 * is not here: under Robolectric a real BillingClient cannot bind to the store. It plays an unpaid
 * store: nothing is owned, the subscription products asked for have details (one monthly base
 * plan), and every purchase screen is left by the user without buying (USER_CANCELED). Only test
 * code may give it owned purchases, through [ownedPurchases].
 */
class PlayBillingClientImpl(
    private val context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
) : BillingClient() {
    /** What the account owns; empty unless a test adds to it. */
    val ownedPurchases = mutableListOf<Purchase>()
    private var state = ConnectionState.DISCONNECTED

    override fun startConnection(listener: BillingClientStateListener) {
        state = ConnectionState.CONNECTED
        // Setup finishes inside this call with OK, unlike the real client, which binds to the Play
        // Store service and reports the outcome later.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    override fun isReady(): Boolean = state == ConnectionState.CONNECTED

    override fun getConnectionState(): Int = state

    override fun isFeatureSupported(feature: String): BillingResult = when {
        !isReady -> result(BillingResponseCode.SERVICE_DISCONNECTED)
        feature in SUPPORTED_FEATURES -> result(BillingResponseCode.OK)
        else -> result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    }

    override fun queryProductDetailsAsync(
        params: QueryProductDetailsParams,
        listener: ProductDetailsResponseListener,
    ) {
        if (!isReady) return listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        // The library keeps the asked products in obfuscated members: zza() is the product list,
        // and on each product zza() its id and zzb() its type.
        val details = params.zza()
            .map { it as QueryProductDetailsParams.Product }
            .filter { it.zzb() == ProductType.SUBS }
            .map { subscriptionDetails(it.zza()) }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), details)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) return listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
        // The product type asked for is ignored and every owned purchase is returned, where the
        // real client returns only purchases of the asked type.
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), ownedPurchases.toList())
    }

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) =
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener)

    /** The purchase screen opens, and the user leaves it without buying. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        // The listener hears USER_CANCELED before launchBillingFlow returns, while the real client
        // returns at once and reports the outcome later.
        purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        return result(BillingResponseCode.OK)
    }

    /**
     * Always ITEM_NOT_OWNED, even for a purchase in ownedPurchases and even when disconnected,
     * whereas the real client acknowledges an owned purchase.
     */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    /**
     * History is always empty and OK here, even when disconnected and whatever ownedPurchases
     * holds.
     */
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())

    override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun showInAppMessages(
        activity: Activity,
        params: InAppMessageParams,
        listener: InAppMessageResponseListener,
    ): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showAlternativeBillingOnlyInformationDialog(
        activity: Activity,
        listener: AlternativeBillingOnlyInformationDialogListener,
    ): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showExternalOfferInformationDialog(
        activity: Activity,
        listener: ExternalOfferInformationDialogListener,
    ): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    /** The store's answer for a subscription product: one monthly base plan with one price. */
    private fun subscriptionDetails(productId: String): ProductDetails {
        val phase = JSONObject()
            .put("formattedPrice", "¥980")
            .put("priceAmountMicros", 980_000_000L)
            .put("priceCurrencyCode", "JPY")
            .put("billingPeriod", "P1M")
            .put("billingCycleCount", 0)
            .put("recurrenceMode", 1)
        val offer = JSONObject()
            .put("basePlanId", "monthly")
            .put("offerIdToken", "$productId:monthly")
            .put("pricingPhases", JSONArray().put(phase))
            .put("offerTags", JSONArray())
        val json = JSONObject()
            .put("productId", productId)
            .put("type", ProductType.SUBS)
            .put("title", productId)
            .put("name", productId)
            .put("description", productId)
            .put("packageName", context.packageName)
            .put("subscriptionOfferDetails", JSONArray().put(offer))
        // The library builds ProductDetails only from the store's JSON, through a package-private
        // constructor.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance(json.toString())
    }

    private fun result(code: Int): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build()

    private companion object {
        val SUPPORTED_FEATURES = setOf(
            FeatureType.SUBSCRIPTIONS,
            FeatureType.SUBSCRIPTIONS_UPDATE,
            FeatureType.PRODUCT_DETAILS,
        )
    }
}
