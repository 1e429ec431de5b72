/*
 * Holds the search screen's state and loads programs for one capital letter at a time from the
 * repository. searchPrograms stores the letter and calls fetchPrograms. That function sets
 * loading, fetches the first page in viewModelScope and, only when the page reports a next page,
 * builds a paged flow starting at its end cursor, cached in the same scope. If the letter changed
 * while a request ran, its result is discarded instead of overwriting the newer letter's state.
 */
package com.torvera.android.torvera_tv.feature.search_programs

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.live.SearchedProgram
import app.model.ProgramTeacherCapitalLetter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.repository.ProgramRepository
import timber.log.Timber
import app.screen.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchProgramsViewModel @Inject constructor(
    private val programRepository: ProgramRepository,
) : ViewModel() {

    @JvmField val uiState = mutableStateOf(SearchProgramsScreen.UiState())

    /**
     * Replaced or cleared on each successful fetch; it is left unchanged on failure.
     */
    var searchResults: Flow<PagingData<SearchedProgram>>? = null

    fun getUiState(): SearchProgramsScreen.UiState {
        return uiState.value
    }

    fun fetchPrograms() {
        uiState.value = getUiState().copy(
            screenState = ScreenState.LoadingStateInstance,
        )

        viewModelScope.launch {
            uiState.value = getUiState().run {
                try {
                    val firstPage = programRepository.searchPrograms(currentCapitalLetter)
                    // return@launch ends the coroutine before the assignment, so a newer letter's
                    // request keeps ownership of uiState.
                    if (getUiState().currentCapitalLetter != currentCapitalLetter) return@launch

                    // Further pages are only loaded through paging when the first page reports more
                    if (firstPage.second.hasNextPage) {

                        searchResults = programRepository.searchProgramsPaged(
                            query = firstPage.second.endCursor.orEmpty(),
                            capitalLetter = currentCapitalLetter
                        ).cachedIn(this@SearchProgramsViewModel.viewModelScope)
                    } else {
                        searchResults = null
                    }

                    getUiState().copy(
                        screenState = ScreenState.ContentStateInstance,
                        programs = SearchProgramsScreen.ProgramsData(firstPage.first)
                    )

                } catch (e: Exception) {
                    Timber.e(e)
                    if (getUiState().currentCapitalLetter != currentCapitalLetter) return@launch
                    getUiState().copy(screenState = ScreenState.ErrorStateInstance)
                }
            }
        }
    }

    fun searchPrograms(capitalLetter: ProgramTeacherCapitalLetter) {
        // The letter must be stored first, because fetchPrograms reads it from the UiState both to
        // query and to detect stale responses.
        uiState.value = getUiState().copy(currentCapitalLetter = capitalLetter)
        fetchPrograms()
    }
}
