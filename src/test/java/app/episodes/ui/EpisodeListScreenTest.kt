/*
 * Shows EpisodeListScreen.Content in a plain ComponentActivity, with EpisodeListViewModel built on
 * the episode and user data sources that AppModule makes from the BackendGraph. A small listener
 * records each program id the screen hands on. showUntil builds all of this fresh for each test
 * and pumps the main looper until the wanted text is on screen. Only then do the tests tap a row
 * or count rows.
 */
package app.episodes.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.analytics2.ComposeUtils
import com.torvera.android.torvera_tv.di.AppModule
import com.torvera.android.torvera_tv.di.BackendGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The paged episode list shows the stand-in's on-air and scheduled episodes and hands a tapped one's program on. */
@RunWith(RobolectricTestRunner::class)
class EpisodeListScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val g = BackendGraph()

    @After fun stop() = g.stop()

    /**
     * Filled only by the listener below; the first test parses each entry as a global id and
     * expects exactly one, equal to 1.
     */
    private val opened = mutableListOf<String>()

    private fun showUntil(text: String) {
        val db = AppModule.localDatabase(g.context)
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(g.endpoints, g.okHttpClient))
        val episodes = AppModule.episodeDataSource(g.api, graphql,
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        val viewModel = EpisodeListViewModel(episodes, AppModule.userDataSource(g.api, graphql, g.preferences, g.users, g.userIdHistory),
            AppModule.schedulerProvider())
        val router = object : EpisodeListScreen.ProgramSelectListener {
            override fun onProgramSelected(episodeId: String) { opened += episodeId }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { EpisodeListScreen.Content(viewModel, router) }

        // Polls the semantics tree while idling the Robolectric main looper between checks, so
        // rows that load over several passes still turn up. check fails with "no <text> shown"
        // after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no $text shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Lets the composition settle after the text appears, so the click or counts that follow
        // see the finished layout.
        compose.waitForIdle()
    }

    @Test
    fun listsTheEpisodesAndOpensTheTappedOnesProgram() {
        showUntil("#13 New year osechi")
        // Taking [0] avoids a failure if the title matches several nodes. The tap must report
        // program id 1 through the listener.
        compose.onAllNodesWithText("#12 Winter nabe")[0].performClick()
        assertEquals(listOf(1), opened.map(ComposeUtils::parseGlobalId))
    }

    /** Past its first page (20 scheduled), the list shows the on-air episode and its last row once each. */
    @Test @Config(qualifiers = "h9000dp")
    fun pagesOnWithTheOnAirEpisodeAndEachRowOnce() {
        // Adds 20 copies of Episode-2 titled with "Later" to the backend, enough to need more than
        // one page. The h9000dp qualifier makes the window tall enough for many rows to be laid
        // out at once. The wait is for the text of the last copy.
        g.addCopies("Episode-2", 20, "Later")
        showUntil("#13 Later 20")
        // An exact count of one on both titles catches a row repeated when the next page is joined
        // on.
        compose.onAllNodesWithText("#12 Winter nabe").assertCountEquals(1)
        compose.onAllNodesWithText("#13 Later 20").assertCountEquals(1)
    }
}
