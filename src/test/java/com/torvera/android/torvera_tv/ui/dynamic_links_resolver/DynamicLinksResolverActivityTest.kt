package com.torvera.android.torvera_tv.ui.dynamic_links_resolver

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity
import com.torvera.android.torvera_tv.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A14: a campaign dynamic link (handed on by the splash) opens the main screen with the campaign above it. */
@RunWith(RobolectricTestRunner::class)
class DynamicLinksResolverActivityTest {

    @Test
    fun campaignLinkOpensHomeAndTheCampaign() {
        val graph = BackendGraph()
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
            graph.preferences.userId = 1
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val link = "https://live.example/campaign?campaign_code=spring-2026&serial_code=SPRING-0002"
            val intent = Intent(app, DynamicLinksResolverActivity::class.java)
                .putExtra("KEY_ARGUMENTS", NavigationParams.DynamicLinksResolverParams(link))
            val resolver = Robolectric.buildActivity(DynamicLinksResolverActivity::class.java, intent).setup().get()

            val started = generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component!!.className }
            assertEquals(setOf(MainActivity::class.java.name, CampaignActivity::class.java.name), started.keys)
            val campaign = started.getValue(CampaignActivity::class.java.name)
            assertEquals(NavigationParams.CampaignParams("spring-2026", "SPRING-0002"), campaign.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
            assertTrue(resolver.isFinishing)
        } finally {
            graph.stop()
        }
    }
}
