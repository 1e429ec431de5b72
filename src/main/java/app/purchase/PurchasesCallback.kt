package app.purchase

import com.android.billingclient.api.Purchase
import com.torvera.android.torvera_tv.billing.QueryPurchasesFailedException

/**
 * Result of a query of the owned subscriptions.
 */
internal interface PurchasesCallback {
    fun onSuccess(purchases: List<Purchase>)

    fun onError(e: QueryPurchasesFailedException)
}
