package com.torvera.android.torvera_tv.feature.search_programs

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** C8: the program search lists the backend's programs by the teacher's kana row, and says when a row has none. */
@RunWith(RobolectricTestRunner::class)
class SearchProgramsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val g = BackendGraph()

    @After fun stop() = g.stop()

    @Test
    fun kanaRowsFilterTheProgramsAndAnEmptyRowSaysNotFound() {
        val graphql = AppModule.quavoLixGraphqlClient(AppModule.apolloService(g.endpoints, g.okHttpClient))
        val viewModel = SearchProgramsViewModel(ProgramDataRepository(g.api, graphql))
        val opened = mutableListOf<SearchedProgram>()
        val router = object : SearchProgramsScreen.ProgramRouter {
            override fun navigateToProgramDetail(searchedProgram: SearchedProgram) { opened += searchedProgram }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { SearchProgramsScreen.Screen(viewModel, router) }

        fun showsRow(letter: ProgramTeacherCapitalLetter) {
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.getUiState().let { it.currentCapitalLetter != letter || it.screenState != ScreenState.ContentStateInstance }) {
                check(System.currentTimeMillis() < end) { "still ${viewModel.getUiState()}" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            compose.waitForIdle()
        }
        viewModel.fetchPrograms()
        showsRow(ProgramTeacherCapitalLetter.ROW_ALL)
        compose.onNodeWithText("Mori's Kitchen").assertExists()
        compose.onNodeWithText("Sara's Sweets").assertExists()

        compose.onNodeWithText("か").performClick()
        showsRow(ProgramTeacherCapitalLetter.ROW_KA)
        compose.onNodeWithText("選択した項目では見つかりませんでした").assertExists()
        compose.onNodeWithText("Mori's Kitchen").assertDoesNotExist()

        compose.onNodeWithText("ま").performClick()
        showsRow(ProgramTeacherCapitalLetter.ROW_MA)
        compose.onNodeWithText("Sara's Sweets").assertDoesNotExist()
        compose.onNodeWithText("Mori's Kitchen").performClick()
        assertEquals(listOf("Mori's Kitchen"), opened.map { it.title })
    }
}

