package com.torvera.android.torvera_tv.feature.teacher

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ComposeUtils
import app.deeplink.NavigationParams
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The teacher detail screen shows the teacher and their episodes from the backend; a tapped episode opens its detail. */
@RunWith(RobolectricTestRunner::class)
class TeacherDetailActivityTest {
    // The list's refresh spinner animates without end: frames come only as the tests move the clock (see SplashActivityTest).
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun showsTheTeacherAndOpensATappedEpisode() {
        val intent = Intent(graph.context, TeacherDetailActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.TeacherDetailParams(2, "Sara Ito"))
        val activity = Robolectric.buildActivity(TeacherDetailActivity::class.java, intent).setup().get()

        waitForText(activity.window.decorView, "Baking and sweets.")
        waitForText(activity.window.decorView, "Chocolate cake").performClickOnRow()

        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(EpisodeDetailActivity::class.java.name, started.component!!.className)
        assertEquals(
            NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(4, "Episode")),
            started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"),
        )
    }
}
