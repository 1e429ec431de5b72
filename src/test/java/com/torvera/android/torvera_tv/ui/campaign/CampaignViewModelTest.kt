package com.torvera.android.torvera_tv.ui.campaign

import android.os.Looper
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E3: the campaign screen's ViewModel redeems a serial code against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    private val graph = BackendGraph()
    private val viewModel = CampaignViewModel(
        AppModule.campaignRepository(graph.api, graph.preferences, graph.moshi, graph.dispatchers), AppModule.schedulerProvider())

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
    fun aSerialCodeOpensTheCampaignPageOnceAndAWrongOneIsRefused() {
        viewModel.fetchCampaign("spring-2026", "SPRING-0002")
        runUntil { viewModel.campaignUrl.value != null }
        assertEquals(graph.backend.baseUrl + "web/campaigns/spring-2026/done", viewModel.campaignUrl.value)
        assertFalse(viewModel.isSerialCodeValid("spring-2026", "SPRING-0002"))

        viewModel.fetchCampaign("spring-2026", "SPRING-9999")
        runUntil { viewModel.errorMessageId.value != null }
        assertEquals(R.string.campaign_error_invalid_serial_code, viewModel.errorMessageId.value)
    }
}
