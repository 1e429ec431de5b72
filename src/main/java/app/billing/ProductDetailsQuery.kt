/*
 * Queries product details for the command's product ids once the connection is ready, always as
 * subscriptions. onReady builds one query entry per id and passes the async answer to
 * ProductDetailsQueryListener, together with the same callback, manager and products. A connection
 * failure reaches the callback as a failed query instead.
 */
package app.billing

import app.product.ProductCallback
import com.torvera.android.torvera_tv.billing.InitializationFailedException
import com.torvera.android.torvera_tv.billing.InternalQueryProductDetailsListFailedException
import com.android.billingclient.api.QueryProductDetailsParams

internal class ProductDetailsQuery(
    private val callback: ProductCallback,
    private val manager: BillingManager,
    private val products: ProductDetailsCommand
) : BillingCallback {
    override fun onReady() {
        val client = manager.client
        val productIds = products.productIds
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        for (productId in productIds) {
            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(productId.value)
            // Every id is queried as a subscription type.
            productBuilder.setProductType("subs")
            productList.add(productBuilder.build())
        }
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        // An empty id list throws out of onReady itself rather than reaching the callback.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // setProductList also requires a single product type; play_pass_subs may join any type.
        // Every product here is subs, so this check never throws.
        paramsBuilder.setProductList(productList)
        client.queryProductDetailsAsync(
            paramsBuilder.build(),
            ProductDetailsQueryListener(callback, manager, products)
        )
    }

    override fun onInitFailed(e: InitializationFailedException) {
        callback.onError(
            InternalQueryProductDetailsListFailedException(
                e.response!!,
                products,
                true,
                e.isDisposed
            )
        )
    }
}
