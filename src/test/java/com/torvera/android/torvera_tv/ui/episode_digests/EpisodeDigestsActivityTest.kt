/*
 * Runs one Robolectric test against a live backend graph. It fetches the archive panels through
 * the repository, launches the digests screen with the only digest panel, and then checks the
 * tabs, the player and where "continue" navigates. The graph is created first and stopped in
 * `finally`, so its backend serves the whole test and is shut down even when an assertion fails.
 */
package com.torvera.android.torvera_tv.ui.episode_digests

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ComposeUtils
import app.deeplink.NavigationParams
import app.repository.PanelsDataRepository
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.torvera.android.torvera_tv.QuavoLixApplication
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.appcore.util.puree.logs.EpisodeDigestLog
import com.torvera.android.torvera_tv.core.data.model.ArchivePanel
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The episode-digests screen, started with the archive's digests from the stand-in, lists them as teacher
 * tabs and plays the started digest's stream; continuing opens that digest's episode.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeDigestsActivityTest {

    @Test
    fun listsTheArchiveDigestsAndPlaysTheStartedOne() {
        val graph = BackendGraph()
        try {
            // `BackendGraph.await` blocks the test thread until the repository call returns. The
            // screen is then built from real backend data rather than hand-made models.
            val panels = BackendGraph.await { PanelsDataRepository(graph.api, graph.dispatchers).getArchivePanels(20, 2, 20) }
            // `single()` fails unless the archive holds exactly one digests panel. The backend
            // data must therefore keep exactly one such panel.
            val digests = panels.filterIsInstance<ArchivePanel.EpisodeDigests>().single().episodeDigests
            val app = ApplicationProvider.getApplicationContext<QuavoLixApplication>()
            // The first digest is the started one. The stream path "streams/3" and the episode
            // global id 3 expected below both assume that first digest belongs to episode 3 in the
            // backend data.
            val intent = EpisodeDigestsActivity.createIntent(app, digests, EpisodeDigestLog.Referrer.ARCHIVE_PANEL, digests[0].id)
            val controller = Robolectric.buildActivity(EpisodeDigestsActivity::class.java, intent).setup()
            val activity = controller.get()
            // `setup()` drives the activity to resumed. Idling the main looper then runs work
            // posted during setup before any view is read.
            ShadowLooper.idleMainLooper()

            val tabs = activity.findViewById<TabLayout>(R.id.episode_digests_tabs)
            assertEquals(digests.size, tabs.tabCount)
            // The tab title is found by its data-binding tag inside the first tab's custom view,
            // so it depends on that layout's tag numbering.
            assertEquals("Kenji Mori", tabs.getTabAt(0)!!.customView!!.findViewWithTag<TextView>("binding_2").text)
            val player = activity.findViewById<PlayerView>(R.id.progress).player!!
            // The expected URI is built from the backend's base URL, so the screen must take the
            // stream address from server data.
            assertEquals(graph.backend.baseUrl + "streams/3/digest.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(player.playWhenReady)

            activity.findViewById<View>(R.id.episode_digests_continue).performClick()
            // Robolectric's `nextStartedActivity` removes and returns the started intent, so a
            // second call would not see it again.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(EpisodeDetailActivity::class.java.name, started.component!!.className)
            // The single-argument `getParcelableExtra` is deprecated on newer API levels, hence
            // the suppression.
            @Suppress("DEPRECATION")
            assertEquals(NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(3, "Episode")),
                started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
            // The activity is taken down through pause, stop and destroy before `finally` stops
            // the graph. If an assertion fails, this line is skipped and only `graph.stop()` runs.
            controller.pause().stop().destroy()
        } finally {
            graph.stop()
        }
    }
}
