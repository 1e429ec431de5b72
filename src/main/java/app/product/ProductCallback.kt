package app.product

import app.billing.BillingResults.resultFromCode
import app.productdetails.ProductDetailsCallback
import billing2.ProductDetails
import billing2.ProductId
import com.torvera.android.torvera_tv.billing.InternalQueryProductDetailsListFailedException
import com.torvera.android.torvera_tv.billing.QueryProductDetailsFailedException

/**
 * Turns the answer of a product-details list query into the answer for the one product asked for.
 */
internal class ProductCallback {
    lateinit var result: ProductDetailsCallback
    lateinit var product: ProductId

    fun onSuccess(productDetails: List<ProductDetails>) {
        val details = productDetails.firstOrNull { it.productId == product }
        if (details != null) {
            result.onSuccess(details)
        } else {
            // 4: ITEM_UNAVAILABLE, the store does not offer the product
            result.onError(QueryProductDetailsFailedException(resultFromCode(4), product, false, false))
        }
    }

    fun onError(e: InternalQueryProductDetailsListFailedException) {
        result.onError(
            QueryProductDetailsFailedException(e.response!!, product, e.isInitializationFailure, e.isDisposed)
        )
    }
}
