/*
 * Hosts each deep-link landing fragment inside DeeplinkResolverActivity by adding a
 * NavHostFragment and setting deeplink_resolver_nav_graph with the chosen start destination and
 * its Safe-Args bundle. Each test then reads the activities the app was asked to start. Signed in,
 * the episode link starts the episode detail, and the campaign link starts both the main screen
 * and the campaign. The shop link starts the main screen with NEW_TASK and CLEAR_TASK, and the EC
 * product link starts the EC page once its looper work completes. Signed out, each landing starts
 * only the splash.
 */
package com.torvera.android.torvera_tv.ui.deeplink_resolver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.google.firebase.auth.FirebaseAuth
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.android.torvera_tv.feature.login.splash.SplashActivity
import com.torvera.android.torvera_tv.ui.campaign.CampaignActivity
import com.torvera.android.torvera_tv.ui.ec.EcWebPageActivity
import com.torvera.android.torvera_tv.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The older deep-link landing screens, each started through its nav graph (xml/deeplink_resolver_nav_graph)
 * with the arguments its Safe-Args class reads, hosted in the deep-link activity they belong to.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkLandingNavGraphTest {
    /**
     * A field, so each test method gets its own graph, stopped in tearDown.
     */
    private val graph = BackendGraph()
    private val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    @Before
    fun pauseAnimations() = ShadowChoreographer.setPaused(true) // the landing screens' progress animates forever

    @After
    fun tearDown() = graph.stop()

    /**
     * Sets both a Firebase sign-in and a user id of 1 in the graph's preferences. Signed-in tests
     * call this before start, which runs the landing at once.
     */
    private fun signIn() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
    }

    /** The graph from [destination] with [args], in the deep-link activity started without a link (which closes itself, so the
     * screens' own closing can't be told from it). */
    private fun start(destination: Int, args: Bundle) {
        // Built without an intent, so the activity closes by itself. It is used only as a host for
        // the nav host fragment.
        val host = Robolectric.buildActivity(DeeplinkResolverActivity::class.java).setup().get()
        // Without this, nextStarted would read the host's own splash intent as if a landing had
        // started it.
        shadowOf(app).clearNextStartedActivities() // signed out, the activity itself starts the splash first
        val navHost = NavHostFragment()
        // commitNow attaches the fragment synchronously, so its navController exists on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(R.id.fragment_container, navHost).commitNow()
        val navController = navHost.navController
        // The start destination is overridden before the graph is set, so setGraph goes straight
        // to the landing under test with args as its arguments.
        navController.setGraph(navController.navInflater.inflate(R.xml.deeplink_resolver_nav_graph).apply { setStartDestination(destination) }, args)
        navHost.childFragmentManager.executePendingTransactions() // the navigation to the start destination
    }

    /**
     * Pops the oldest queued started intent, or null if none is queued.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun episodeLinkOpensTheEpisodeDetail() {
        signIn()
        start(R.id.deeplink_resolver, DeeplinkResolverFragmentArgs("12").toBundle())
        val detail = nextStarted()
        assertEquals(EpisodeDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(Uri.parse("firstapp://episodes/12"), detail.data)
    }

    @Test
    fun campaignLinkOpensTheCampaignOverTheMainScreen() {
        signIn()
        start(R.id.deep_link_campaign, DeepLinkCampaignFragmentArgs("spring", "SERIAL-1").toBundle())
        // Two starts are read and keyed by class name so the check does not depend on their order.
        // A missing start returns null and the component access fails.
        val started = listOf(nextStarted(), nextStarted()).associateBy { it.component!!.className }
        assertEquals(setOf(MainActivity::class.java.name, CampaignActivity::class.java.name), started.keys)
        val campaign = started.getValue(CampaignActivity::class.java.name)
        assertEquals(NavigationParams.CampaignParams("spring", "SERIAL-1"), campaign.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
    }

    @Test
    fun shopLinkOpensTheMainScreenOnAClearedTask() {
        signIn()
        start(R.id.deep_link_shop, DeepLinkShopFragmentArgs(3).toBundle())
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Masking keeps the comparison to these two bits, so other flags on the intent do not
        // matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun ecProductLinkFetchesTheProductUrlAndOpensItsPage() {
        signIn()
        start(R.id.deepLink_ec_product, DeepLinkEcProductFragmentArgs(1).toBundle())
        val end = System.currentTimeMillis() + 10_000
        // The EC page starts only after the product URL is fetched, so the main looper is idled in
        // a loop for up to 10 s.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        val page = nextStarted()
        assertEquals(EcWebPageActivity::class.java.name, page.component!!.className)
        // The expected URL is web/ec_product_rules/1 under the backend base URL, with 1 being the
        // product id from the args.
        assertEquals(NavigationParams.EcWebPageActivityParams(graph.backend.baseUrl + "web/ec_product_rules/1"), page.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
    }

    /** Signed out, each landing screen sends to the splash instead of its screen. */
    @Test
    fun signedOutEachLinkGoesToTheSplash() {
        val links = mapOf(
            R.id.deeplink_resolver to DeeplinkResolverFragmentArgs("12").toBundle(),
            R.id.deep_link_campaign to DeepLinkCampaignFragmentArgs("spring", "SERIAL-1").toBundle(),
            R.id.deep_link_shop to DeepLinkShopFragmentArgs(3).toBundle(),
            R.id.deepLink_ec_product to DeepLinkEcProductFragmentArgs(1).toBundle(),
        )
        for ((destination, args) in links) {
            // Each round builds a fresh host. start clears that host's own splash intent, so the
            // one read next comes from the landing.
            start(destination, args)
            assertEquals(SplashActivity::class.java.name, nextStarted().component!!.className)
            // Null here shows the landing started nothing besides the splash, and it leaves the
            // queue empty for the next round.
            assertNull(shadowOf(app).nextStartedActivity)
            }
    }
}
