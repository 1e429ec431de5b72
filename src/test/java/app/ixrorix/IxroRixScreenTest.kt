/*
 * Shows IxroRixScreen.Content in a plain ComponentActivity. Its IxroRixViewModel pages through a
 * LiveCafeOrdersPager over the episode data source built from the BackendGraph. A router object
 * records each program id the screen hands over. showUntil sets this up anew for each test and
 * pumps the main looper until a given text is on screen. The tests then tap or count nodes.
 */
package app.ixrorix

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.analytics2.ComposeUtils
import app.repository.LiveCafeOrdersPager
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

/** The live schedule list pages the stand-in's upcoming episodes and hands a tapped one's program to the router. */
@RunWith(RobolectricTestRunner::class)
class IxroRixScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val g = BackendGraph()

    @After fun stop() = g.stop()

    /**
     * Written only by the router; the tap test expects one entry whose parsed global id is 1.
     */
    private val opened = mutableListOf<String>()

    private fun showUntil(text: String) {
        val db = AppModule.localDatabase(g.context)
        val episodes = AppModule.episodeDataSource(g.api,
            AppModule.quavoLixGraphqlClient(AppModule.apolloService(g.endpoints, g.okHttpClient)),
            AppModule.episodePlaybackStateDao(db), AppModule.specialClipDao(db), AppModule.archiveCommentDao(db))
        // The pager wraps the episode data source, and the view model reads the schedule through
        // it rather than from the source directly.
        val viewModel = IxroRixViewModel(LiveCafeOrdersPager(episodes))
        val router = object : IxroRixScreen.Router {
            override fun onProgramSelected(programId: String) { opened += programId }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { IxroRixScreen.Content(viewModel, router) }

        // Idles the main looper every 5 ms until the text is in the semantics tree, so data
        // arriving over several passes is shown. check gives up after 10 seconds with "no <text>
        // shown".
        val end = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no $text shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        compose.waitForIdle()
    }

    @Test
    fun listsTheScheduleAndOpensTheTappedProgram() {
        showUntil("#13 New year osechi")
        // onNodeWithText needs exactly one match, so this tap also fails if the title is shown
        // twice.
        compose.onNodeWithText("#13 New year osechi").performClick()
        assertEquals(listOf(1), opened.map(ComposeUtils::parseGlobalId))
    }

    /** Past its first page (20 scheduled), the schedule shows the on-air episode once, at its top only. */
    @Test @Config(qualifiers = "h9000dp")
    fun pagesOnWithTheOnAirEpisodeOnce() {
        // 20 extra copies of Episode-2 push the schedule past one page. The tall h9000dp window
        // lays many rows out at once, and the wait is for the last copy's text.
        g.addCopies("Episode-2", 20, "Later")
        showUntil("#13 Later 20")
        // The on-air title must appear once even after further pages are added below it.
        compose.onAllNodesWithText("#12 Winter nabe").assertCountEquals(1)
    }
}
