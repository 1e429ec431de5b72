package purchasecallbacks

import com.android.billingclient.api.Purchase
import com.torvera.android.torvera_tv.billing.QueryPurchasesFailedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended purchases query with the owned subscriptions, or with its failure.
 */
internal class PurchasesCallback(
    private val continuation: Continuation<List<Purchase>>
) : app.purchase.PurchasesCallback {
    override fun onSuccess(purchases: List<Purchase>) = continuation.resume(purchases)

    override fun onError(e: QueryPurchasesFailedException) = continuation.resumeWithException(e)
}
