/*
 * Once the connection is ready, asks the client for subscription purchases and lets
 * PurchaseHandler deliver the async answer to the callback along with the manager. A connection
 * failure reaches the callback as a failed query that is flagged as happening during setup.
 */
package app.billing

import app.purchase.PurchasesCallback
import app.di.PurchaseHandler
import com.torvera.android.torvera_tv.billing.InitializationFailedException
import com.torvera.android.torvera_tv.billing.QueryPurchasesFailedException
import com.android.billingclient.api.QueryPurchasesParams

internal class PurchasesQuery(
    private val manager: BillingManager,
    private val callback: PurchasesCallback
) :
    BillingCallback {
    override fun onReady() {
        val paramsBuilder = QueryPurchasesParams.newBuilder()
        paramsBuilder.setProductType("subs")
        val params = paramsBuilder.build()
        manager.client.queryPurchasesAsync(
            params, PurchaseHandler(callback, manager)
        )
    }

    override fun onInitFailed(e: InitializationFailedException) {
        callback.onError(
            QueryPurchasesFailedException(e.response!!, true, e.isDisposed)
        )
    }
}
