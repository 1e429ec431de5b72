/*
 * Turns the callback-based BillingManager calls into suspend functions: each method suspends the
 * caller, hands the continuation to a callback object, and returns when that callback resumes it.
 * All calls share the one manager from BillingClientGetter, which the init block creates up front.
 */
package billing

import android.app.Activity
import android.content.Context
import app.billing.BillingCommand
import app.billing.BillingManager
import app.billing.SingleBillingFlowResult
import billing2.ProductDetails
import billing2.ProductId
import billing2.ProductType
import com.android.billingclient.api.Purchase
import consumecallbacks.ConsumeCallback
import featurecallbacks.FeatureCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import launchcallbacks.LaunchCallback
import purchasecallbacks.PurchasesCallback

class BillingRepositoryImpl(
    private val context: Context,
) : BillingRepository {
    
    private val getClient: (Context) -> BillingManager = BillingClientGetter()
    
    init {
        // Builds the shared manager at construction, so it exists before any suspend call.
        getClient(context)
    }
    
    override suspend fun queryProductDetails(productIds: List<ProductType>) {
        // If the caller is cancelled the coroutine ends, but the request already sent to the
        // manager is not withdrawn here.
        return suspendCancellableCoroutine { continuation ->
            getClient(context).verifyFeatures(
                productTypes = productIds,
                callback = FeatureCallback(continuation)
            )
        }
    }
    
    override suspend fun launchBillingFlow(activity: Activity, command: BillingCommand): SingleBillingFlowResult {
        return suspendCancellableCoroutine { continuation ->
            getClient(context).launchBillingFlow(
                activity = activity,
                command = command,
                listener = LaunchCallback(continuation)
            )
        }
    }
    
    override suspend fun queryPurchases(): List<Purchase> {
        return suspendCancellableCoroutine { continuation ->
            getClient(context).queryPurchases(
                callback = PurchasesCallback(continuation)
            )
        }
    }
    
    override suspend fun consumePurchase(productId: ProductId): ProductDetails {
        // Asks the manager for the details of this product id; ConsumeCallback turns its answer
        // into the returned ProductDetails.
        return suspendCancellableCoroutine { continuation ->
            getClient(context).queryProductDetails(
                product = productId,
                callback = ConsumeCallback(continuation)
            )
        }
    }
}
