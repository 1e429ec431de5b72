package com.torvera.android.torvera_tv.feature.episode_detail.clip

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.common.AlertDialogFragment
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ComposeUtils
import app.deeplink.NavDestination
import app.deeplink.NavigationParams
import app.di2.ActivityRouter
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import java.util.Base64
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import r5.ArchiveEpisodeMovieClipBindingImpl

/**
 * The clip screen, started through the router, loads the archive's stream and thumbnails from the
 * stand-in, plays the stream and hides its loading and retry areas once loaded.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveEpisodeMovieClipActivityTest {

    @Test
    fun archiveIsLoadedForClipping() {
        // With the choreographer paused, frames come only as the looper clock is moved, so
        // animations cannot keep the looper busy forever.
        ShadowChoreographer.setPaused(true)
        // The graph is created before the screen opens, so its base-URL property is already set.
        val graph = BackendGraph()
        try {
            val screen = openClipScreen()
            // Waits for the player to exist and for loading to end. Checking either one alone
            // could let the assertions run too early.
            idleWhile { screen.player == null || screen.viewModel.uiState.value!!.loading }
            // Binding changes stay pending until this call, so the visibility checks below see the
            // current state.
            screen.binding.executePendingBindings()

            assertTrue(screen.binding is ArchiveEpisodeMovieClipBindingImpl)
            assertEquals(graph.backend.baseUrl + "streams/3/archive.m3u8",
                screen.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(screen.adapter.itemCount > 0)
            assertEquals(View.GONE, (screen.binding as ArchiveEpisodeMovieClipBindingImpl).containerLayout2.visibility)
            assertEquals(View.GONE, (screen.binding as ArchiveEpisodeMovieClipBindingImpl).retryLayout.visibility)
        } finally {
            graph.stop()
        }
    }

    /**
     * Opened as the archive player opens it at 10 s, the clip button, confirmed, makes the 15 s clip from there:
     * the stand-in stores it with offset 10 and duration 15.
     */
    @Test
    fun confirmedClipIsMadeFromItsStartForItsLength() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            // The 10_000 ms position is used for both windowPosition and startPosition.
            val screen = openClipScreen(position = 10_000L)
            idleWhile { screen.clipRange == null }
            screen.binding.executePendingBindings()
            (screen.binding as ArchiveEpisodeMovieClipBindingImpl).playButton.performClick()
            // The click posts the confirmation dialog. Idling and then executing pending
            // transactions adds the fragment before single() looks for it.
            ShadowLooper.idleMainLooper()
            screen.supportFragmentManager.executePendingTransactions()
            val confirm = screen.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
            (confirm.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // streamingUrl is set only once the confirmed clip has been created.
            idleWhile { screen.viewModel.streamingUrl.value == null }

            val clip = graph.backend.node(String(Base64.getDecoder().decode(screen.viewModel.streamingUrl.value)))!!
            // A 10_000 ms start becomes offset 10.0, and the clip length becomes duration 15.0.
            assertEquals(listOf(10.0, 15.0), listOf(clip["offset"].asDouble, clip["duration"].asDouble))
        } finally {
            graph.stop()
        }
    }

    /** The clip screen of the stand-in's archived episode 3 at [position], started through the router. */
    private fun openClipScreen(position: Long = 0L): ArchiveEpisodeMovieClipActivity {
        val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
        val params = NavigationParams.ArchiveEpisodeMovieClipParams(ComposeUtils.buildGlobalId(3, "Episode"),
            windowPosition = position, duration = 120_000L, startPosition = position)
        // The cast fails if the router resolves the params to something other than an activity
        // destination.
        val destination = ActivityRouter(app).resolve(params) {} as NavDestination.ActivityDestination
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(ArchiveEpisodeMovieClipActivity::class.java, destination.intent).setup().get()
    }

    private fun idleWhile(waiting: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (waiting() && System.currentTimeMillis() < deadline) {
            // Each step moves the clock 100 ms and runs the tasks that became due, including
            // frames while the choreographer is paused.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // On timeout the loop just ends, so the assertions that follow report the failure.
            Thread.sleep(5)
        }
    }
}
