package app.billing

import app.product.ProductCallback
import com.torvera.android.torvera_tv.billing.InitializationFailedException
import com.torvera.android.torvera_tv.billing.InternalQueryProductDetailsListFailedException
import com.google.android.gms.internal.play_billing.zzai
import app.playbilling.QueryProductDetailsParams
import java.util.HashSet

/**
 * Looks up product details; every requested id is queried as a subscription.
 */
internal class ProductDetailsQuery(
    private val callback: ProductCallback,
    private val manager: BillingManager,
    private val products: DeleteEcOrderJob
) : BillingCallback {
    override fun onReady() {
        val client = manager.client
        val productIds = products.productIds
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (productId in productIds) {
            val productBuilder = QueryProductDetailsParams.Product.Builder()
            productBuilder.productId = productId.value
            productBuilder.productType = "subs"
            if (productBuilder.productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            productList.add(QueryProductDetailsParams.Product(productBuilder))
        }
        val paramsBuilder = QueryProductDetailsParams.Builder()
        // Bad input is thrown from onReady rather than reported through the callback.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in productList) {
            // play_pass_subs is left out of the type check, so it can join any single type. Every
            // product here is subs, so this check never throws.
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.productList = zzai.zzj(productList)
        client.queryProductDetailsAsync(
            QueryProductDetailsParams(paramsBuilder),
            ProductDetailsQueryListener(callback, manager, products)
        )
    }

    /**
     * Setup failures still report which products were requested.
     */
    override fun onInitFailed(e: InitializationFailedException) {
        callback.onError(
            InternalQueryProductDetailsListFailedException(
                e.response,
                products,
                true,
                e.isDisposed
            )
        )
    }
}
