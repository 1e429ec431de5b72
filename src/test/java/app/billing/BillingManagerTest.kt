/*
 * Gets a billing manager from BillingClientGetter, marks it disconnected, and checks that it is
 * cleared from BillingHolder and fails later purchase queries at once. It then checks that a
 * manager ended through disconnect() fails them with another response code. Recorder captures the
 * error delivered to PurchasesCallback.onError.
 */
package app.billing

import androidx.test.core.app.ApplicationProvider
import app.purchase.PurchasesCallback
import billing.BillingClientGetter
import com.android.billingclient.api.Purchase
import com.torvera.android.torvera_tv.billing.QueryPurchasesFailedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    /**
     * Keeps only the latest error. onSuccess does nothing, since every query here is expected to
     * fail.
     */
    private class Recorder : PurchasesCallback {
        var error: QueryPurchasesFailedException? = null
        override fun onSuccess(purchases: List<Purchase>) = Unit
        override fun onError(e: QueryPurchasesFailedException) {
            error = e
        }
    }

    @Test
    fun aLostConnectionEndsTheManagerForGood() {
        val manager = BillingClientGetter()(ApplicationProvider.getApplicationContext())
        manager.markDisconnected()
        assertNull(BillingHolder.billingManager)

        // Later requests fail at once, as disposed, with SERVICE_DISCONNECTED.
        val recorder = Recorder()
        manager.queryPurchases(recorder)
        val error = recorder.error!!
        assertTrue(error.response is ServiceDisconnected)
        assertTrue(error.isInitializationFailure && error.isDisposed)

        // A manager ended by disconnect() reports DEVELOPER_ERROR instead; the getter makes a new one.
        val next = BillingClientGetter()(ApplicationProvider.getApplicationContext())
        next.disconnect()
        next.queryPurchases(recorder)
        // The recorder is reused, so this reads the error from the second manager's query, not the
        // first.
        assertEquals(5, recorder.error!!.responseCode)
    }
}
