/*
 * Starts the archive player activity with intents that ActivityRouter builds from
 * DordeRaMovieParams for episode 3, then checks the activity from outside. The first test waits
 * for a player and a non-empty comment list. It checks the media URI, the player view's visibility
 * and the comment count, and that the pause and play buttons toggle playWhenReady. The second test
 * opens at a window position of 140 000 ms, pauses and stops the activity, and reads the saved
 * state back through the screen's playbackStates. Both pump the main looper in 100 ms steps up to
 * 20 s and stop the graph in finally.
 */
package com.torvera.android.torvera_tv.ui.archived_episode_movie

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.binding3.DordeRaMovieBinding2
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.di.BackendGraph.Companion.await
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * The archive player, started through the router, loads the archived episode from the stand-in, plays
 * its main stream on the bound player view and shows the archive comments around the playback position.
 */
@RunWith(RobolectricTestRunner::class)
class DordeRaMovieActivityTest {

    @Test
    fun archivedEpisodePlaysWithTheCommentsAroundThePosition() {
        // Set before the activity is built, so frame callbacks advance only as the loop below
        // idles the main looper by its 100 ms steps.
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            // resolve is given an empty callback. The cast fails unless the params resolve to an
            // activity destination, whose intent carries the params into the activity.
            val destination = ActivityRouter(app).resolve(NavigationParams.DordeRaMovieParams(3)) {} as NavDestination.ActivityDestination
            val screen = Robolectric.buildActivity(DordeRaMovieActivity::class.java, destination.intent).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            // Both conditions are needed because the player can exist before the comments arrive.
            // The adapter is asserted non-null, so a list without one fails at once rather than
            // after the deadline.
            while ((screen.player == null || screen.binding.commentList.adapter!!.itemCount == 0) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            // Flushes pending data-binding work so the visibility read below reflects the latest
            // bound values.
            screen.binding.executePendingBindings()

            assertTrue(screen.binding is DordeRaMovieBinding2)
            // Episode 3 maps to streams/3/archive.m3u8 under the backend base URL, compared with
            // the URI of the media item now loaded in the player.
            assertEquals(graph.backend.baseUrl + "streams/3/archive.m3u8",
                screen.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertEquals(View.VISIBLE, screen.binding.exoPlayerView.visibility)
            assertEquals(1, screen.binding.commentList.adapter!!.itemCount)

            // The archive controls act on that player through the screen's PlayerController.
            screen.binding.adapter.pauseButton.performClick()
            assertFalse(screen.player!!.playWhenReady)
            screen.binding.adapter.playButton.performClick()
            assertTrue(screen.player!!.playWhenReady)
        } finally {
            graph.stop()
        }
    }

    /**
     * Leaving the archive (continued at 140 s, as the episode detail's continue button opens it)
     * stores where it stands in episode_playback_states, which that button reads.
     */
    @Test
    fun leavingTheArchiveStoresWhereItStands() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            // windowPosition is in milliseconds, so 140_000L is 140 s.
            val params = NavigationParams.DordeRaMovieParams(3, windowPosition = 140_000L)
            val destination = ActivityRouter(app).resolve(params) {} as NavDestination.ActivityDestination
            val controller = Robolectric.buildActivity(DordeRaMovieActivity::class.java, destination.intent).setup()
            val screen = controller.get()
            val deadline = System.currentTimeMillis() + 20_000
            while (screen.player == null && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            val position = screen.player!!.currentPosition
            // Pausing then stopping walks the lifecycle that leaving the screen takes. The
            // position is read before this, while the player is still there.
            controller.pause().stop()

            // The stored state appears asynchronously, so this waits for the first non-empty
            // emission for episode 3 and fails after 10 s. await runs the suspending block from
            // this blocking test.
            val stored = await { withTimeout(10_000) { screen.playbackStates.getWindowContent(3).first { it.isNotEmpty() } } }
            // Ids followed by window indexes gives [3, 0] for one stored entry with id 3 at window
            // index 0. Two entries would make four items and fail.
            assertEquals(listOf(3, 0), stored.map { it.id } + stored.map { it.windowIndex })
            // The player must still stand at 140 000 ms when read, and single() fails unless
            // exactly one state was stored.
            assertEquals(listOf(140_000L, 140_000L), listOf(position, stored.single().windowPosition))
        } finally {
            graph.stop()
        }
    }
}
