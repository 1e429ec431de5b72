/*
 * Builds CampaignViewModel directly on a repository from AppModule over the graph's api,
 * preferences, moshi and dispatchers. It asks the view model to fetch a campaign with a serial
 * code the backend refuses, then waits for errorMessageId to hold the invalid-serial string id.
 * The graph is stopped after each test.
 */
package com.torvera.android.torvera_tv.ui.campaign

import android.os.Looper
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The campaign screen's ViewModel refuses a wrong serial code (the redeemed one: CampaignActivityTest). */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    private val graph = BackendGraph()
    private val viewModel = CampaignViewModel(
        AppModule.campaignRepository(graph.api, graph.preferences, graph.moshi, graph.dispatchers), AppModule.schedulerProvider())

    @After
    fun tearDown() = graph.stop()

    /**
     * Polls done, idling the main looper each round so values posted to the main thread land.
     * After 20 s it returns without failing and leaves that to the assertion.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
    }

    @Test
    fun aWrongSerialCodeIsRefused() {
        viewModel.fetchCampaign("spring-2026", "SPRING-9999")
        // Waits for any error id. The next line checks which one it is.
        runUntil { viewModel.errorMessageId.value != null }
        assertEquals(R.string.campaign_error_invalid_serial_code, viewModel.errorMessageId.value)
    }
}
