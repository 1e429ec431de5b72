package billing

import android.app.Activity
import app.billing.BillingCommand
import billing2.ProductId
import com.android.billingclient.api.Purchase

/**
 * Each call suspends until its result arrives; launchBillingFlow and consumePurchase return
 * untyped results.
 */
interface BillingRepository {
    
    suspend fun queryProductDetails(productIds: List<ProductId>)
    
    suspend fun launchBillingFlow(
        activity: Activity,
        command: BillingCommand
    ): Any?
    
    suspend fun queryPurchases(): List<Purchase>
    
    suspend fun consumePurchase(productId: ProductId): Any?
}
