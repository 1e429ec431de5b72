package com.torvera.android.torvera_tv.ui.archived_episode_movie

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.binding3.DordeRaMovieBinding2
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import java.util.concurrent.TimeUnit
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
 * H12: the archive player, started through the router, loads the archived episode from the stand-in, plays
 * its main stream on the bound player view and shows the archive comments around the playback position.
 */
@RunWith(RobolectricTestRunner::class)
class DordeRaMovieActivityTest {

    @Test
    fun archivedEpisodePlaysWithTheCommentsAroundThePosition() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val destination = ActivityRouter(app).resolve(NavigationParams.DordeRaMovieParams(3)) {} as NavDestination.ActivityDestination
            val screen = Robolectric.buildActivity(DordeRaMovieActivity::class.java, destination.intent).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            while ((screen.player == null || screen.binding.commentList.adapter!!.itemCount == 0) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            screen.binding.executePendingBindings()

            assertTrue(screen.binding is DordeRaMovieBinding2)
            assertEquals(graph.backend.baseUrl + "streams/3/archive.m3u8",
                screen.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertEquals(View.VISIBLE, screen.binding.exoPlayerView.visibility)
            assertEquals(1, screen.binding.commentList.adapter!!.itemCount)

            // H12: the archive controls act on that player through the screen's PlayerController.
            screen.binding.adapter.pauseButton.performClick()
            assertFalse(screen.player!!.playWhenReady)
            screen.binding.adapter.playButton.performClick()
            assertTrue(screen.player!!.playWhenReady)
        } finally {
            graph.stop()
        }
    }
}
