package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

/**
 * The one purchases-updated listener given to the Play client; it hands every update to the
 * listeners registered by running purchase flows.
 */
internal class PurchaseCache : PurchasesUpdatedListener {
    val lock = ReentrantReadWriteLock()
    val listeners = mutableListOf<PurchasesUpdatedListener>()

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A listener may unregister itself while it is told, so a copy is walked.
        lock.read { listeners.toList() }.forEach { it.onPurchasesUpdated(billingResult, purchases) }
    }
}
