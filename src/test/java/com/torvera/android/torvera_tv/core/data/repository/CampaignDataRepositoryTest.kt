package com.torvera.android.torvera_tv.core.data.repository

import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignInvalidSerialCodeException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotFoundException
import com.torvera.android.torvera_tv.core.data.repository.exception.CampaignNotSubscriberException
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registering a campaign serial code through the repository AppModule binds, and the server's refusals. */
@RunWith(RobolectricTestRunner::class)
class CampaignDataRepositoryTest {
    private val graph = BackendGraph()
    private val repository = AppModule.campaignRepository(graph.api, graph.preferences, graph.moshi, graph.dispatchers)

    /**
     * stop clears the base-URL property and signs out, so the next test starts with neither.
     */
    @After
    fun tearDown() = graph.stop()

    @Test
    fun registeredCodeIsNoLongerAvailableAndCannotBeUsedAgain() {
        assertTrue(repository.isCampaignAvailable("SPRING-0001", "spring-2026"))
        // The code must be available first; registering it returns the campaign whose URL is
        // checked next.
        val campaign = await { repository.register("SPRING-0001", "spring-2026") }
        assertEquals(graph.backend.baseUrl + "web/campaigns/spring-2026/done", campaign.url)
        assertFalse(repository.isCampaignAvailable("SPRING-0001", "spring-2026"))
        // After a successful registration, the same code for the same campaign fails as an invalid
        // serial.
        assertThrows(CampaignInvalidSerialCodeException::class.java) { await { repository.register("SPRING-0001", "spring-2026") } }
    }

    @Test
    fun serverErrorCodesBecomeCampaignExceptions() {
        assertThrows(CampaignNotSubscriberException::class.java) { await { repository.register("GOLD-0001", "gold-thanks") } }
        assertThrows(CampaignNotFoundException::class.java) { await { repository.register("X-1", "no-such-campaign") } }
        // A refused registration does not use up the code, so it is still reported as available.
        assertTrue(repository.isCampaignAvailable("GOLD-0001", "gold-thanks"))
    }
}
