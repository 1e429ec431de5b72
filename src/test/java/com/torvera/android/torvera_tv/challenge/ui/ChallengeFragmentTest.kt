package com.torvera.android.torvera_tv.challenge.ui

import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.torvera.android.torvera_tv.challenge.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.login.LoginActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * The older challenge screen, started in a nav host as its Safe-Args actions need, loads the
 * stand-in's challenge topics and shows them; a tapped entry still to start opens the timer variant
 * with its id. (The app has no topic screens: the graph gives each action a plain destination.)
 */
@RunWith(RobolectricTestRunner::class)
class ChallengeFragmentTest {
    // The refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    private fun launch(): NavHostFragment {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = CHALLENGE) {
            fragment<ChallengeFragment>(CHALLENGE) {
                action(R.id.action_to_topic) { destinationId = TOPIC }
                action(R.id.action_to_topic_with_timer) { destinationId = TOPIC_WITH_TIMER }
            }
            fragment<Fragment>(TOPIC)
            fragment<Fragment>(TOPIC_WITH_TIMER)
        }
        return host
    }

    @Test
    fun showsTheTopicsAndOpensTheTappedEntry() {
        val host = launch()
        val root = host.requireActivity().window.decorView
        waitForText(root, "3-minute omelette")
        waitForText(root, "Perfect rice balls")
        waitForText(root, "Viewer Three").performClickOnRow()

        assertTrue(app.shop.ScreenText.idleUntil { host.navController.currentDestination?.id == TOPIC_WITH_TIMER })
        assertEquals(22, host.navController.currentBackStackEntry!!.arguments!!.getInt("topicId"))
    }

    /** While the servers are in maintenance (503) the screen says so instead of the plain load error. */
    @Test
    fun showsTheMaintenanceTextWhileTheServersAreInMaintenance() {
        graph.backend.db.addProperty("maintenance", "Back soon")
        val host = launch()
        waitForText(host.requireActivity().window.decorView, host.getString(R.string.challenge_maintenance))
    }

    private companion object {
        const val CHALLENGE = 0x7f7e0001
        const val TOPIC = 0x7f7e0002
        const val TOPIC_WITH_TIMER = 0x7f7e0003
    }
}
