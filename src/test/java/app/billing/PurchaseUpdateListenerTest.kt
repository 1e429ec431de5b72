/*
 * Feeds hand-built Purchase objects to a PurchaseUpdateListener. The listener is wired to the
 * manager held in BillingHolder, a command for the gold_monthly product and a recording
 * LaunchFlowCallback. outcomes collects whatever the callback receives. removed holds a function
 * that counts how often the listener invokes its removal hook. Each test checks which updates end
 * the flow, the single outcome, and whether the hook ran and was cleared.
 */
package app.billing

import androidx.test.core.app.ApplicationProvider
import app.launch.LaunchFlowCallback
import billing.BillingRepositoryImpl
import billing2.ProductId
import billingflow.requirePurchase
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.torvera.android.torvera_tv.billing.LaunchBillingFlowFailedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

/** How a running purchase flow reads the store's purchase updates (the gold subscription's purchase). */
@RunWith(RobolectricTestRunner::class)
class PurchaseUpdateListenerTest {
    private val repository = BillingRepositoryImpl(ApplicationProvider.getApplicationContext())
    /**
     * Read after the repository is constructed, since field initializers run in order. The !!
     * fails construction of the test if no manager is held by then.
     */
    private val manager = BillingHolder.billingManager!!
    private val command = BillingCommand("token", runBlocking { repository.consumePurchase(ProductId("gold_monthly")) })
    private val removed = Ref.ObjectRef<() -> Unit>()
    private var removals = 0
    private val outcomes = mutableListOf<Any>()
    private val listener = PurchaseUpdateListener(removed, manager, object : LaunchFlowCallback {
        override fun onSuccess(result: SingleBillingFlowResult) { outcomes += result }
        override fun onLaunchFailed(e: LaunchBillingFlowFailedException) { outcomes += e }
    }, command)

    init {
        // Set in init because the lambda updates the removals field. The first test expects it to
        // be invoked once and the reference then cleared.
        removed.element = { removals++ }
    }

    @After
    fun endConnection() = manager.disconnect()

    /**
     * Builds a Purchase from its JSON and a signature, with a token derived from the product:
     * gold_monthly gives t-gold_monthly.
     */
    private fun purchase(product: String, acknowledged: Boolean) = Purchase(
        """{"productId":"$product","purchaseToken":"t-$product","acknowledged":$acknowledged}""", "sig"
    )

    @Test
    fun onlyANewPurchaseOfTheProductCompletesTheFlow() {
        // Updates for other products, or already acknowledged ones, leave the flow waiting.
        listener.onPurchasesUpdated(ok(), listOf(purchase("other", false)))
        listener.onPurchasesUpdated(ok(), listOf(purchase("gold_monthly", true)))
        assertTrue(outcomes.isEmpty())
        assertEquals(0, removals)

        val bought = purchase("gold_monthly", false)
        listener.onPurchasesUpdated(ok(), listOf(purchase("other", false), bought))
        val result = outcomes.single() as SingleBillingFlowResult
        assertEquals(bought, requirePurchase(result))
        assertEquals(1, removals)
        // The hook is both invoked once and cleared from the reference.
        assertNull(removed.element)
    }

    @Test
    fun anOkUpdateWithoutPurchasesFailsTheFlowAndEndsTheManager() {
        listener.onPurchasesUpdated(ok(), null)
        // An OK result with a null purchase list is reported as code 6, BillingResponseCode.ERROR.
        // The manager is also dropped from BillingHolder.
        assertEquals(6, (outcomes.single() as LaunchBillingFlowFailedException).responseCode)
        assertEquals(1, removals)
        assertNull(BillingHolder.billingManager)
    }

    /**
     * Every update in these tests carries this OK result, so only the purchase list decides the
     * outcome.
     */
    private fun ok() = com.android.billingclient.api.BillingResult.newBuilder()
        .setResponseCode(BillingResponseCode.OK).build()
}
