/*
 * Drives the program search screen under Robolectric against a BackendGraph's backend, using the
 * real view model over a ProgramDataRepository. show() puts the screen on a plain
 * ComponentActivity with a router that only records what it is asked to open, starts the fetch,
 * and waits for the all row. After every letter click, showsRow polls the view model's UI state,
 * and optionally a shown text, while idling the main looper. Assertions come only after that wait.
 */
package com.torvera.android.torvera_tv.feature.search_programs

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.live.SearchedProgram
import app.model.ProgramTeacherCapitalLetter
import app.repository.ProgramDataRepository
import app.screen.ScreenState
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

/** The program search lists the backend's programs by the teacher's kana row, and says when a row has none. */
@RunWith(RobolectricTestRunner::class)
class SearchProgramsScreenTest {
    /**
     * The empty rule owns no activity: content is set on an activity that Robolectric builds in
     * show(), and the rule is used only to find nodes and to wait for idle.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for each test, so each test gets its own graph, stopped in
     * stop(); data a test adds with addCopies must be added before show() fetches.
     */
    private val g = BackendGraph()

    @After fun stop() = g.stop()

    private val viewModel by lazy {
        // The repository gets the graph's api and a GraphQL client built from the same graph's
        // endpoints and OkHttp client, so both of its paths reach the one backend.
        SearchProgramsViewModel(ProgramDataRepository(g.api, AppModule.quavoLixGraphqlClient(AppModule.apolloService(g.endpoints, g.okHttpClient))))
    }
    /**
     * Programs in the order the router was asked to open them; the first test expects exactly one.
     */
    private val opened = mutableListOf<SearchedProgram>()

    private fun show() {
        val router = object : SearchProgramsScreen.ProgramRouter {
            override fun navigateToProgramDetail(searchedProgram: SearchedProgram) { opened += searchedProgram }
        }
        // setContent runs after setup(), and the screen reads the same viewModel that showsRow
        // polls.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { SearchProgramsScreen.Screen(viewModel, router) }
        // The fetch is started here, so the wait that follows needs ROW_ALL to reach the content
        // state.
        viewModel.fetchPrograms()
        showsRow(ProgramTeacherCapitalLetter.ROW_ALL)
    }

    private fun showsRow(letter: ProgramTeacherCapitalLetter, text: String? = null) {
        val end = System.currentTimeMillis() + 10_000
        // Kotlin binds && tighter than ||, so the text is checked only when one is given; the loop
        // ends once the letter matches, the state is content, and any given text has a node.
        while (viewModel.getUiState().let { it.currentCapitalLetter != letter || it.screenState != ScreenState.ContentStateInstance }
            || text != null && compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
            // Fails after 10 seconds, with the last UI state in the message.
            check(System.currentTimeMillis() < end) { "still ${viewModel.getUiState()}" }
            // Idling runs the work posted to the main thread, and the short sleep gives the
            // network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Lets the composition catch up with the state before the caller asserts on nodes.
        compose.waitForIdle()
    }

    @Test
    fun kanaRowsFilterTheProgramsAndAnEmptyRowSaysNotFound() {
        show()
        compose.onNodeWithText("Mori's Kitchen").assertExists()
        compose.onNodeWithText("Sara's Sweets").assertExists()

        compose.onNodeWithText("か").performClick()
        showsRow(ProgramTeacherCapitalLetter.ROW_KA)
        // The か row has no programs here, so the screen shows its empty-row text instead of the
        // list.
        compose.onNodeWithText("選択した項目では見つかりませんでした").assertExists()
        compose.onNodeWithText("Mori's Kitchen").assertDoesNotExist()

        compose.onNodeWithText("ま").performClick()
        showsRow(ProgramTeacherCapitalLetter.ROW_MA)
        compose.onNodeWithText("Sara's Sweets").assertDoesNotExist()
        // The click must reach the router exactly once, with the program whose title was tapped.
        compose.onNodeWithText("Mori's Kitchen").performClick()
        assertEquals(listOf("Mori's Kitchen"), opened.map { it.title })
    }

    /** A row of 31 programs goes on after its first 30 with the 31st, not from the top; another letter drops them all. */
    @Test @Config(qualifiers = "h9000dp")
    fun aRowPagesOnAfterItsFirstPageAndAnotherLetterDropsItsRows() {
        // Copies are added before show(), giving the ま row the 31 programs the doc names; the very
        // tall screen of @Config lets their rows all be laid out and found by text.
        g.addCopies("Program-1", 30, "Program")
        show()
        compose.onNodeWithText("ま").performClick()
        showsRow(ProgramTeacherCapitalLetter.ROW_MA, "Program 30")
        // Exactly one match: a next page that repeated the first page's items would show this
        // title twice.
        compose.onAllNodesWithText("Mori's Kitchen").assertCountEquals(1)

        compose.onNodeWithText("あ").performClick()
        showsRow(ProgramTeacherCapitalLetter.ROW_A)
        compose.onNodeWithText("Sara's Sweets").assertExists()
        // The paged copies must be gone after the row changes, not kept alongside the あ row's
        // programs.
        compose.onNodeWithText("Program 30").assertDoesNotExist()
    }
}
