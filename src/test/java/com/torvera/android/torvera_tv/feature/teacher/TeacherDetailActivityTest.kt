/*
 * Opens TeacherDetailActivity with TeacherDetailParams against a BackendGraph and checks what its
 * view tree shows. The first test taps an episode row and reads the activity start that
 * Robolectric recorded. The second adds copies of an episode, waits for the last one, and counts
 * every shown TextView's text. The shared waitForText and performClickOnRow helpers come from the
 * program-episodes tests.
 */
package com.torvera.android.torvera_tv.feature.teacher

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ComposeUtils
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The teacher detail screen shows the teacher and their episodes from the backend; a tapped episode opens its detail. */
@RunWith(RobolectricTestRunner::class)
class TeacherDetailActivityTest {
    // The list's refresh spinner animates without end: frames come only as the tests move the clock (see SplashActivityTest).
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    /**
     * Each test gets its own graph, which is stopped here.
     */
    @After
    fun tearDown() = graph.stop()

    @Test
    fun showsTheTeacherAndOpensATappedEpisode() {
        // The params are passed under "KEY_ARGUMENTS", the same key the started episode intent is
        // read with below.
        val intent = Intent(graph.context, TeacherDetailActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.TeacherDetailParams(2, "Sara Ito"))
        val activity = Robolectric.buildActivity(TeacherDetailActivity::class.java, intent).setup().get()

        // Waiting for the teacher's description first makes sure the screen has loaded before an
        // episode is tapped.
        waitForText(activity.window.decorView, "Baking and sweets.")
        waitForText(activity.window.decorView, "Chocolate cake").performClickOnRow()

        // nextStartedActivity takes the recorded intent off the queue; if nothing was started, it
        // is null and the !! fails.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(EpisodeDetailActivity::class.java.name, started.component!!.className)
        // The params are compared by equality, so the episode's global id must match the one built
        // from 4 and "Episode".
        assertEquals(
            NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(4, "Episode")),
            started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"),
        )
    }

    /** A teacher's 35 episodes page on past the first 20 (the next address holds commas): each is shown once. */
    @Test @Config(qualifiers = "h9000dp")
    fun showsAllOfATeachersEpisodesOnce() {
        // The 33 copies, with the teacher's two existing episodes, make the 35 titles listed
        // below.
        graph.addCopies("Episode-4", 33, "Lesson")
        val params = NavigationParams.TeacherDetailParams(2, "Sara Ito")
        // The intent comes from ActivityRouter.resolve, so this test also covers how the router
        // turns the params into an intent; the cast fails for any other destination type.
        val intent = (ActivityRouter(graph.context).resolve(params) {} as NavDestination.ActivityDestination).intent
        val activity = Robolectric.buildActivity(TeacherDetailActivity::class.java, intent).setup().get()

        // Counting starts only once the last title is shown.
        waitForText(activity.window.decorView, "Lesson 33")
        val titles = listOf("Chocolate cake", "Fruit tart (planned)") + (1..33).map { "Lesson $it" }
        val shown = shownTexts(activity.window.decorView)
        // Comparing maps shows which titles failed: a missing one counts 0, a repeated one 2.
        assertEquals(titles.associateWith { 1 }, titles.associateWith { title -> shown.count { it == title } })
    }

    /**
     * Depth-first, this collects only TextViews for which isShown holds, so views under hidden
     * ancestors are skipped; text drawn by Compose is not seen.
     */
    private fun shownTexts(view: View): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
