package com.torvera.android.torvera_tv.ui.dynamic_links_resolver

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import app.episode2.EpisodeDetailFragment
import app.live.cafe.LiveCafeOrder
import app.shop.ScreenText
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.android.torvera_tv.fortune_cookie_reservation.WelnoVelReservationActivity
import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity
import com.torvera.android.torvera_tv.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** A dynamic link (handed on by the splash) opens the main screen with the link's screen above it. */
@RunWith(RobolectricTestRunner::class)
class DynamicLinksResolverActivityTest {
    // the main screen's loading overlay animates forever: frames only as the clock moves on
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }
    private val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    @After
    fun tearDown() = graph.stop()

    /** Resolves [link] for the signed-in seed user; the resolver and the activities it started, by class name. */
    private fun resolve(link: String): Pair<DynamicLinksResolverActivity, Map<String, Intent>> {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
        val intent = Intent(app, DynamicLinksResolverActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DynamicLinksResolverParams(link))
        val resolver = Robolectric.buildActivity(DynamicLinksResolverActivity::class.java, intent).setup().get()
        return resolver to generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component!!.className }
    }

    @Test
    fun campaignLinkOpensHomeAndTheCampaign() {
        val (resolver, started) = resolve("https://live.example/campaign?campaign_code=spring-2026&serial_code=SPRING-0002")
        assertEquals(setOf(MainActivity::class.java.name, CampaignActivity::class.java.name), started.keys)
        val campaign = started.getValue(CampaignActivity::class.java.name)
        assertEquals(NavigationParams.CampaignParams("spring-2026", "SPRING-0002"), campaign.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
        assertTrue(resolver.isFinishing)
    }

    @Test
    fun episodeLinkOpensTheEpisodeDetail() {
        val (_, started) = resolve("https://live.example/episodes/1")
        val detail = Robolectric.buildActivity(EpisodeDetailActivity::class.java, started.getValue(EpisodeDetailActivity::class.java.name)).setup().get()
        assertTrue(ScreenText.idleUntil { detail.supportFragmentManager.findFragmentById(R.id.fragment_container) is EpisodeDetailFragment })
    }

    /** A booking link opens the live-cafe reservation screen, which loads the stand-in's prepayment page for the id and keeps the unpaid order's id. */
    @Test
    fun bookingLinkOpensTheReservationsPrepaymentPage() {
        val (_, started) = resolve("https://booking-a.example/reservations/LC-0001/payment/new")
        val reservation = Robolectric.buildActivity(WelnoVelReservationActivity::class.java, started.getValue(WelnoVelReservationActivity::class.java.name)).setup().get()
        val page = graph.backend.baseUrl + "web/live_cafe/prepayment/LC-0001"
        assertTrue(ScreenText.idleUntil { shadowOf(reservation.binding.webView).lastLoadedUrl == page })
        val orders = AppModule.liveCafeOrderDao(AppModule.localDatabase(app))
        assertEquals(LiveCafeOrder("TGl2ZUNhZmVPcmRlci0x", "LC-0001"), BackendGraph.await { orders.getById("TGl2ZUNhZmVPcmRlci0x") })
    }

    /** Opened with no link (none handed on, none in the intent), the resolver closes and opens nothing. */
    @Test
    fun noLinkClosesTheResolver() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
        val resolver = Robolectric.buildActivity(DynamicLinksResolverActivity::class.java, Intent(app, DynamicLinksResolverActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(resolver.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
