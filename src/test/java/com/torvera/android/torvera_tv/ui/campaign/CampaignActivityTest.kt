/*
 * Builds the campaign activity directly, with CampaignParams for campaign spring-2026 and serial
 * SPRING-0002 under KEY_ARGUMENTS. It pumps the main looper in 10 ms steps, for up to 20 s, until
 * the activity starts another one. That intent must target WebPageActivity with a page URL of
 * web/campaigns/spring-2026/done under the backend base URL, and the campaign screen must be
 * finishing. The graph is stopped in finally.
 */
package com.torvera.android.torvera_tv.ui.campaign

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.web_page.WebPageActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The campaign screen redeems its serial code with the servers, opens the campaign's page and closes. */
@RunWith(RobolectricTestRunner::class)
class CampaignActivityTest {

    @Test
    fun aSerialCodeIsRedeemedAndTheCampaignPageOpens() {
        // Frames run only as the looper is idled, so frame-driven work cannot keep the idle loop
        // below busy on its own.
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = Intent(app, CampaignActivity::class.java)
                .putExtra("KEY_ARGUMENTS", NavigationParams.CampaignParams("spring-2026", "SPRING-0002"))
            val screen = Robolectric.buildActivity(CampaignActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }

            val page = shadowOf(app).nextStartedActivity
            assertEquals(WebPageActivity::class.java.name, page.component!!.className)
            // The non-null assertion fails if the page intent lacks its params.
            val params = page.getParcelableExtra<NavigationParams.WebPageActivityParams>("KEY_ARGUMENTS")!!
            assertEquals(graph.backend.baseUrl + "web/campaigns/spring-2026/done", params.pageUrl)
            assertTrue(screen.isFinishing)
        } finally {
            graph.stop()
        }
    }
}
