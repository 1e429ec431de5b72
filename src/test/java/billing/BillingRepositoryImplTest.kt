/*
 * Exercises BillingRepositoryImpl with the application context; the billing connection lives in
 * BillingHolder and is disconnected after each test. One test queries product details and
 * purchases. The other launches a purchase flow on an activity built without setup and expects it
 * to end as a user cancel.
 */
package billing

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingCommand
import app.billing.BillingHolder
import app.billing.UserCanceled
import billing2.ProductId
import billing2.ProductType
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The billing wrapper (and the billing side of buying and restoring the gold subscription) against the unpaid store stand-in. */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryImplTest {
    private val repository = BillingRepositoryImpl(ApplicationProvider.getApplicationContext())

    @After
    fun endConnection() {
        // billingManager can be null if a test never connected, hence the safe call.
        BillingHolder.billingManager?.disconnect()
    }

    @Test
    fun connectsListsTheSubscriptionAndFindsNothingToRestore() = runBlocking {
        // Product details are queried for both subscription types before consumePurchase reads
        // gold_monthly.
        repository.queryProductDetails(listOf(ProductType.SUBSCRIPTIONS, ProductType.SUBSCRIPTIONS_UPDATE))

        val details = repository.consumePurchase(ProductId("gold_monthly"))
        assertEquals(ProductId("gold_monthly"), details.productId)
        // P1M is an ISO 8601 one-month period; exactly one offer with exactly one pricing phase is
        // expected.
        assertEquals("P1M", details.offers.single().pricingPhases.single().billingPeriod)

        assertTrue(repository.queryPurchases().isEmpty())
    }

    @Test
    fun purchaseFlowEndsUnpaidWhenTheUserLeavesIt() = runBlocking {
        val details = repository.consumePurchase(ProductId("gold_monthly"))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        try {
            repository.launchBillingFlow(activity, BillingCommand(details.offers.first().offerToken, details))
            fail("an unpaid store completes no purchase")
        } catch (e: LaunchBillingFlowFailedException) {
            // The left flow reports UserCanceled and is not counted as an initialization failure.
            assertTrue(e.response is UserCanceled)
            assertFalse(e.isInitializationFailure)
        }
        // The flow's purchase listener is gone with it, and nothing was bought.
        assertTrue(BillingHolder.billingManager!!.cache.listeners.isEmpty())
        assertTrue(repository.queryPurchases().isEmpty())
    }
}
