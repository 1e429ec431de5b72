/*
 * Renders the program search screen as a column: a strip behind the status bar, then a state
 * wrapper that handles the loading and error states and offers a retry. Its content combines a
 * kana letter row, the first page of programs from the UiState and an optional paged flow from the
 * view model, which is collected into lazy paging items. Letter taps go to RowFilterHandler and
 * item taps go to the ProgramRouter. All state is read from the view model.
 */
package com.torvera.android.torvera_tv.feature.search_programs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.live.SearchedProgram
import app.model.ProgramTeacherCapitalLetter
import app.ui.kana.KanaRow
import app.ui.kana.NotFoundMessage
import app.ui.kana.ProgramList as KanaProgramList
import app.screen.ScreenState
import app.screen.ScreenStateContent
import theme.AppColors as kpColors
import app.screen.ThemeColors

object SearchProgramsScreen {

    /**
     * The defaults describe a content state with an empty program list and the ROW_ALL letter, so
     * before the first fetch the content path renders with no programs.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.ContentStateInstance,
        val programs: ProgramsData = ProgramsData(emptyList()),
        val currentCapitalLetter: ProgramTeacherCapitalLetter = ProgramTeacherCapitalLetter.ROW_ALL,
    )

    /**
     * Holds only the first page returned for a letter; later pages arrive through the view model's
     * paged flow.
     */
    data class ProgramsData(val data: List<SearchedProgram>)

    interface ProgramRouter {
        fun navigateToProgramDetail(searchedProgram: SearchedProgram)
    }

    @Composable
    fun Screen(
        viewModel: SearchProgramsViewModel,
        router: ProgramRouter,
        modifier: Modifier = Modifier
    ) {
        // Reading uiState.value during composition subscribes this composable, so each new UiState
        // assigned in the view model triggers recomposition.
        val searchProgramsUiState = viewModel.getUiState()
        val baseModifier = modifier.fillMaxSize()

        Column(baseModifier) {
            // Background behind the status bar area
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars).fillMaxWidth().background(color = kpColors.background, shape = RectangleShape))
            ScreenStateContent.StateContent(
                screenState = searchProgramsUiState.screenState,
                color = ThemeColors.offWhite,
                onRetry = viewModel::fetchPrograms,
                modifier = Modifier.fillMaxSize(),
            ) {

                // This is null when the first page reported no next page or no fetch has succeeded
                // yet, and the list then receives no paged items.
                val searchResults = viewModel.searchResults?.collectAsLazyPagingItems()

                ProgramList(
                    currentCapitalLetter = viewModel.getUiState().currentCapitalLetter,
                    programs = viewModel.getUiState().programs,
                    searchResults = searchResults,
                    onLetterSelected = RowFilterHandler(viewModel),
                    onItemClick = { searchedProgram: SearchedProgram -> router.navigateToProgramDetail(searchedProgram) },
                )
            }
        }
    }

    @Composable
    fun ProgramList(
        currentCapitalLetter: ProgramTeacherCapitalLetter,
        programs: ProgramsData,
        searchResults: LazyPagingItems<SearchedProgram>?,
        modifier: Modifier = Modifier,
        onLetterSelected: ((ProgramTeacherCapitalLetter) -> Unit)? = null,
        onItemClick: ((SearchedProgram) -> Unit)? = null,
    ) {
        Column(modifier.fillMaxSize()) {

            KanaRow(
                currentCapitalLetter = currentCapitalLetter,
                modifier = Modifier.fillMaxWidth(),
                onCapitalLetterClick = onLetterSelected
            )

            KanaProgramList(
                programs = programs,
                pagedPrograms = searchResults,
                modifier = Modifier.fillMaxWidth(),
                onItemClick = onItemClick,
            )

            // The message depends only on the first page, so it shows whenever that page is empty,
            // whatever searchResults holds.
            when {
                programs.data.isEmpty() -> NotFoundMessage(modifier = Modifier.fillMaxWidth())
            }
        }

    }
}
