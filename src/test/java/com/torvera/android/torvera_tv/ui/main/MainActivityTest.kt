/*
 * Drives MainActivity under Robolectric against the backend built by BackendGraph for user id 1.
 * Each test makes its own graph and starts the screen through start. It then lets the main looper
 * run and checks one of three things: the bottom navigation, the push_tokens or billing_snapshots
 * entries the backend recorded, or the attached fragments. Every test stops its graph in a finally
 * block, so the graph is stopped even when an assertion throws.
 */
package com.torvera.android.torvera_tv.ui.main

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.common.AlertDialogFragment
import app.shop.ScreenText
import com.google.gson.JsonParser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The main screen opens on the top tab under its four bottom tabs; a tab tap shows that tab's screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The test application; it builds the launch intent and resolves the expected tab titles from
     * string resources.
     */
    private val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()

    /** Starts the main screen for the signed-in seed user on [graph]'s stand-in. */
    private fun start(graph: BackendGraph): MainActivity {
        // With the choreographer paused, frame callbacks run only as the tests move the looper
        // clock, which is why the tests idle the main looper in fixed 10 ms steps.
        ShadowChoreographer.setPaused(true)
        // Sign-in and the stored userId are set before the activity is built, so onCreate already
        // sees them; the result of the sign-in call is not awaited here.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("aiko@example.com", "cook-along-1")
        graph.preferences.userId = 1
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    }

    @Test
    fun opensOnTheTopTabAndSwitchesTabs() {
        val graph = BackendGraph()
        try {
            val main = start(graph)
            // Runs what falls due in the next 10 ms of looper time, so work posted during startup
            // runs before the menu and destination are read.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)

            val tabs = main.binding.mNavigation.menu
            // Titles are compared in menu order, so reordering the tabs or changing any of the
            // four strings fails this check.
            assertEquals(
                listOf(R.string.main_tab_top, R.string.main_tab_archive, R.string.main_tab_shop, R.string.main_tab_menu).map(app::getString),
                (0 until tabs.size()).map { tabs.getItem(it).title.toString() },
            )
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The !! turns a NavController with no current destination into a test failure rather
            // than a skipped check.
            assertEquals(R.id.top_tab, host.navController.currentDestination!!.id)

            // Setting selectedItemId selects the tab as a tap would; the destination change only
            // shows after the looper runs.
            main.binding.mNavigation.selectedItemId = R.id.menu_tab
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            assertEquals(R.id.menu_tab, host.navController.currentDestination!!.id)
        } finally {
            graph.stop()
        }
    }

    /** The start registers the push token issued for this installation with the servers. */
    @Test
    fun startRegistersTheIssuedPushToken() {
        val graph = BackendGraph()
        try {
            start(graph)
            // The registration completes asynchronously, so the check waits through
            // ScreenText.idleUntil and asserts the boolean it returns.
            assertTrue(ScreenText.idleUntil { graph.backend.db.has("push_tokens") })
            val registered = graph.backend.db.getAsJsonArray("push_tokens").map { it.asJsonObject["device_token"].asString }
            // The list must hold exactly the token FirebaseMessaging issued, so a second
            // registration during one start also fails here.
            assertEquals(listOf(FirebaseMessaging.getInstance().token.result), registered)
        } finally {
            graph.stop()
        }
    }

    /** A gold user with nothing pending on the servers: the start sends the device's receipt snapshot and shows no dialog. */
    @Test
    fun goldUsersStartSendsTheSnapshotWithoutADialog() {
        val graph = BackendGraph()
        try {
            // The gold flag is set on the seed node before the start, so the start already sees a
            // gold user.
            graph.backend.node("User-1")!!.addProperty("gold", true)
            val main = start(graph)
            assertTrue(ScreenText.idleUntil { graph.backend.db.has("billing_snapshots") })
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            // The backend must hold exactly one snapshot, and that snapshot must be an empty
            // array.
            assertEquals(JsonParser.parseString("[[]]"), graph.backend.db["billing_snapshots"])
            // Any AlertDialogFragment attached to the activity fails this check.
            assertEquals(emptyList<AlertDialogFragment>(), main.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>())
        } finally {
            graph.stop()
        }
    }
}
