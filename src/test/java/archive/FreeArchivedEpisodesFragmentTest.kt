/*
 * Starts DortaZaActivity with its params, then navigates inside it to the free archived episodes
 * destination that the activity's destinationFactory resolves. The test waits for a row's text to
 * appear and checks which fragment fills the container. It then clicks the row and reads the next
 * activity the application started.
 */
package archive

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.analytics2.ComposeUtils
import app.compat.ContextUtils
import app.deeplink.NavigationParams
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.di.BackendGraph
import com.torvera.android.torvera_tv.feature.episode_detail.EpisodeDetailActivity
import com.torvera.android.torvera_tv.ui.program_episodes.DortaZaActivity
import com.torvera.android.torvera_tv.ui.program_episodes.performClickOnRow
import com.torvera.android.torvera_tv.ui.program_episodes.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The free archived episodes screen (the archive's "more episodes" route) pages the archived episodes; a tapped one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class FreeArchivedEpisodesFragmentTest {
    // The list's refresh spinner animates without end: frames come only as the test moves the clock.
    private val graph = BackendGraph().also { ShadowChoreographer.setPaused(true) }

    @After
    fun tearDown() = graph.stop()

    @Test
    fun listsTheArchivedEpisodesAndOpensTheTappedOne() {
        // setup drives the host activity to resumed before the navigation below runs.
        val host = Robolectric.buildActivity(DortaZaActivity::class.java, Intent(graph.context, DortaZaActivity::class.java)
            .putExtra("KEY_ARGUMENTS", NavigationParams.DortaZaActivityParams("Mori's Kitchen", 1, false))).setup().get()
        ContextUtils.navigator(host).navigate(host.destinationFactory.resolve(NavigationParams.FreeArchivedEpisodesParams))
        // waitForText returns the view holding the text once it shows, and that view then serves
        // as the row to click.
        val row = waitForText(host.window.decorView, "Chocolate cake")
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.fragment_container) is FreeArchivedEpisodesFragment)
        row.performClickOnRow()

        // The detail opens as a separate activity, so the application's shadow records its intent
        // as the next started one.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(EpisodeDetailActivity::class.java.name, started.component!!.className)
        // The intent must carry EpisodeDetailActivityParams with the tapped episode's global id,
        // built from 4 and Episode.
        assertEquals(NavigationParams.EpisodeDetailActivityParams(ComposeUtils.buildGlobalId(4, "Episode")),
            started.getParcelableExtra<NavigationParams>("KEY_ARGUMENTS"))
    }
}
