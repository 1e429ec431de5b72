/*
 * Shows ProgramListScreen.ProgramListContent in a Robolectric activity against a BackendGraph. The
 * view model loads through ProgramDataRepository, which gets the graph's REST api and a GraphQL
 * client built from the graph's endpoints and OkHttp client. The test waits until a program title
 * appears, taps another title and checks which id the router received.
 */
package program.list

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.analytics2.ComposeUtils
import app.repository.ProgramDataRepository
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

/** The program list pages the backend's archived programs and hands a tapped one to the router. */
@RunWith(RobolectricTestRunner::class)
class ProgramListScreenTest {
    /**
     * An empty compose rule starts no activity of its own; it finds the content that the test sets
     * on the activity built below.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test, so each test gets its own graph, and stop() ends
     * it afterwards.
     */
    private val g = BackendGraph()

    @After fun stop() = g.stop()

    @Test
    fun listsTheProgramsAndOpensTheTappedOne() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(g.endpoints, g.okHttpClient))
        val viewModel = ProgramViewModel(ProgramDataRepository(g.api, graphql))
        val opened = mutableListOf<String>()
        val router = object : ProgramListScreen.ProgramRouter {
            override fun onProgramSelected(programId: String) { opened += programId }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { ProgramListScreen.ProgramListContent(viewModel, router) }

        // The programs arrive after the content is set. Idling the main looper and sleeping 5 ms
        // lets them reach the UI, and check fails the test with "no programs shown" once 10 s have
        // passed.
        val end = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText("Sara's Sweets").fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < end) { "no programs shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        compose.onNodeWithText("Mori's Kitchen").performClick()
        // The router receives a global id string, and parseGlobalId maps it to a number; the
        // single tap must give exactly one entry, 1.
        assertEquals(listOf(1), opened.map(ComposeUtils::parseGlobalId))
    }
}
