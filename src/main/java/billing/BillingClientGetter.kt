/*
 * Lazily builds one BillingManager in the BillingHolder singleton, pairing a new PurchaseCache
 * with the client that the holder's provider makes for it.
 */
package billing

import android.content.Context
import app.billing.BillingHolder
import app.billing.BillingManager
import app.billing.PurchaseCache

// Creates the shared billing manager on first use and returns it afterwards.
internal class BillingClientGetter : (Context) -> BillingManager {

    override fun invoke(context: Context): BillingManager {
        val holder = BillingHolder
        // The lock keeps concurrent first calls from building two managers; only the first
        // caller's context reaches the provider.
        synchronized(BillingHolder) {
            if (holder.billingManager == null) {
                val purchasesCache = PurchaseCache()
                val client = holder.clientProvider(context, purchasesCache)
                holder.billingManager = BillingManager(
                    client = client,
                    cache = purchasesCache
                )
            }
            return requireNotNull(holder.billingManager)
        }
    }
}
