package com.torvera.android.torvera_tv.ui.register_gold

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel.SubscriptionErrorMessage
import kotlinx.coroutines.launch
import lanvatia.PurchaseSubscriptionAction
import lanvatia.RestoreSubscriptionAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * E1, E2: the gold subscription screen's ViewModel and the purchase and restore actions its buttons
 * launch, on the use cases AppModule provides, the unpaid Play store stand-in and the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LanvaTiaViewModelTest {
    private val graph = BackendGraph()
    private val billing = AppModule.provideBillingRepository(graph.context)
    private val subscriptions = AppModule.subscriptionRepository(graph.api, graph.moshi,
        AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)), graph.dispatchers)
    private val viewModel = LanvaTiaViewModel(
        AppModule.subscriptionProductUseCase(billing, subscriptions),
        AppModule.purchaseSubscriptionUseCase(billing, subscriptions, graph.users),
        AppModule.restoreSubscriptionUseCase(billing, subscriptions, graph.users),
    )

    @After
    fun tearDown() = graph.stop()

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun buyingGoldLaunchesThePurchaseFlowAndShowsItsUnpaidEnd() {
        viewModel.getSubscriptionProduct()
        runUntil { viewModel.isLoading.value == false }
        assertEquals("gold_monthly", viewModel.productDetails!!.productId.value)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.purchaseInProgress.value = true
        viewModel.viewModelScope.launch { PurchaseSubscriptionAction(viewModel, activity).run() }
        runUntil { viewModel.purchaseInProgress.value == false }
        // The user leaves Play's purchase screen without buying (USER_CANCELED = 1).
        assertEquals(SubscriptionErrorMessage(R.string.failed_to_purchase_subscription, "LBFFE-1"), viewModel.errorMessage.value)
    }

    @Test
    fun restoringWithNothingBoughtReportsNothingToRestore() {
        viewModel.purchaseInProgress.value = true
        viewModel.viewModelScope.launch { RestoreSubscriptionAction(viewModel).run() }
        runUntil { viewModel.purchaseInProgress.value == false }
        assertEquals(SubscriptionErrorMessage(R.string.unavailable_analytics, null), viewModel.errorMessage.value)
    }
}
