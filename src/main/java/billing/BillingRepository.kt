package billing

import android.app.Activity
import app.billing.BillingCommand
import app.billing.SingleBillingFlowResult
import billing2.ProductDetails
import billing2.ProductId
import billing2.ProductType
import com.android.billingclient.api.Purchase

/**
 * Each call suspends until its result arrives; launchBillingFlow returns the
 * purchases of the flow, and consumePurchase the details of one product.
 */
interface BillingRepository {
    
    suspend fun queryProductDetails(productIds: List<ProductType>)
    
    suspend fun launchBillingFlow(
        activity: Activity,
        command: BillingCommand
    ): SingleBillingFlowResult
    
    suspend fun queryPurchases(): List<Purchase>
    
    suspend fun consumePurchase(productId: ProductId): ProductDetails
}
