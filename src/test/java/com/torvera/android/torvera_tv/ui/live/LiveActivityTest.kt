package com.torvera.android.torvera_tv.ui.live

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.di.BackendGraph
import comment.CommentAdapter
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * H1: the live screen opens on an on-air episode of the stand-in, enters it (one more viewer), and
 * binds the comments to the comment list (the binding comes from the data-binding mapper). The frame clock is
 * paused as in the splash tests (the stamp slots and player keep animating).
 */
@RunWith(RobolectricTestRunner::class)
class LiveActivityTest {

    @Test
    fun onAirEpisodeIsWatchedWithItsStreamAndComments() {
        ShadowChoreographer.setPaused(true)
        val graph = BackendGraph()
        try {
            val episode = graph.backend.db.getAsJsonObject("nodes").getAsJsonObject("Episode-1")
            val viewersBefore = episode["userCount"].asInt
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            val intent = Intent(app, LiveActivity::class.java)
                .putExtra(LiveActivity.EXTRA_ARGUMENTS, NavigationParams.LiveParams(1))
            val live = Robolectric.buildActivity(LiveActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 20_000
            while ((episode["userCount"].asInt <= viewersBefore || live.viewModel.currentEpisode == null) && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
                Thread.sleep(5)
            }
            live.binding.executePendingBindings()

            assertEquals("Winter nabe", live.viewModel.currentEpisode!!.episode.title)
            assertEquals(true, live.viewModel.isOnAir.value)
            assertEquals(viewersBefore + 1, episode["userCount"].asInt)
            assertTrue(live.binding.commentList.adapter is CommentAdapter)
        } finally {
            graph.stop()
        }
    }
}
