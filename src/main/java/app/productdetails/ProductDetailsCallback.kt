package app.productdetails

import billing2.ProductDetails
import com.torvera.android.torvera_tv.billing.QueryProductDetailsFailedException

/**
 * Result of a query of one product's details.
 */
internal interface ProductDetailsCallback {
    fun onSuccess(productDetails: ProductDetails)

    fun onError(e: QueryProductDetailsFailedException)
}
