/*
 * Bridges a callback-style product-details query to a coroutine by resuming the continuation the
 * query suspended on.
 */
package consumecallbacks

import app.productdetails.ProductDetailsCallback
import billing2.ProductDetails
import com.torvera.android.torvera_tv.billing.QueryProductDetailsFailedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended product-details query with the product's details or its failure.
 */
internal class ConsumeCallback(
    private val continuation: Continuation<ProductDetails>
) : ProductDetailsCallback {
    /**
     * The query's result becomes the return value of the suspended call.
     */
    override fun onSuccess(productDetails: ProductDetails) = continuation.resume(productDetails)

    /**
     * The failure is thrown from the suspended call as it is.
     */
    override fun onError(e: QueryProductDetailsFailedException) = continuation.resumeWithException(e)
}
