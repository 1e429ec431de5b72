/*
 * Declares the billing operations the app calls: query subscription purchases, look up one
 * product's details, check support for product types, and start a purchase flow, each answering
 * through a callback.
 */
package app.billing

import app.purchase.PurchasesCallback
import app.feature.FeatureCallback
import app.productdetails.ProductDetailsCallback
import app.launch.LaunchFlowCallback
import android.app.Activity
import billing2.ProductId
import billing2.ProductType

internal interface BillingClient {
    // Purchase
    fun queryPurchases(callback: PurchasesCallback)

    // Products
    fun queryProductDetails(product: ProductId, callback: ProductDetailsCallback)

    // Other
    fun verifyFeatures(productTypes: List<ProductType>, callback: FeatureCallback)

    fun launchBillingFlow(
        activity: Activity,
        command: BillingCommand,
        listener: LaunchFlowCallback,
    )
}
