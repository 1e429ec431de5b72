/*
 * Builds LanvaTiaViewModel from AppModule's billing and subscription repositories over one
 * BackendGraph. It runs RestoreSubscriptionAction on the ViewModel in viewModelScope and drives
 * the main looper until purchaseInProgress turns false. The test sets purchaseInProgress to true
 * itself first, so the wait can only end once the restore path resets it. The graph is stopped
 * after each test.
 */
package com.torvera.android.torvera_tv.ui.register_gold

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.register_gold.LanvaTiaViewModel.SubscriptionErrorMessage
import kotlinx.coroutines.launch
import lanvatia.RestoreSubscriptionAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The gold subscription screen's ViewModel and the restore action its button launches, on the use
 * cases AppModule provides, the unpaid Play store stand-in and the backend stand-in (the purchase runs through the
 * screen itself: LanvaTiaActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class LanvaTiaViewModelTest {
    private val graph = BackendGraph()
    /**
     * One billing repository instance is shared by the product, purchase and restore use cases.
     */
    private val billing = AppModule.provideBillingRepository(graph.context)
    /**
     * One subscription repository also backs all three use cases; its GraphQL client is built from
     * the graph's endpoints and HTTP client.
     */
    private val subscriptions = AppModule.subscriptionRepository(graph.api, graph.moshi,
        AppModule.quavoLixGraphqlClient(AppModule.apolloService(graph.endpoints, graph.okHttpClient)), graph.dispatchers)
    private val viewModel = LanvaTiaViewModel(
        AppModule.subscriptionProductUseCase(billing, subscriptions),
        AppModule.purchaseSubscriptionUseCase(billing, subscriptions, graph.users),
        AppModule.restoreSubscriptionUseCase(billing, subscriptions, graph.users),
    )

    @After
    fun tearDown() = graph.stop()

    /**
     * Returns quietly at the 20 second limit, so callers must assert on the state afterwards.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun restoringWithNothingBoughtReportsNothingToRestore() {
        // Starting at true makes the wait below meaningful: a false reading can only come from the
        // restore run.
        viewModel.purchaseInProgress.value = true
        viewModel.viewModelScope.launch { RestoreSubscriptionAction(viewModel).run() }
        runUntil { viewModel.purchaseInProgress.value == false }
        // The expected message carries the unavailable_analytics string resource and a null second
        // value.
        assertEquals(SubscriptionErrorMessage(R.string.unavailable_analytics, null), viewModel.errorMessage.value)
    }
}
