/*
 * Toggles the search's capital-letter filter: picking the current letter resets it to ROW_ALL, and
 * any other letter selects it.
 */
package com.torvera.android.torvera_tv.feature.search_programs

import app.model.ProgramTeacherCapitalLetter

class RowFilterHandler(private val viewModel: SearchProgramsViewModel) :
    (ProgramTeacherCapitalLetter) -> Unit {
    override fun invoke(capital: ProgramTeacherCapitalLetter) {
        val newLetter = when (viewModel.getUiState().currentCapitalLetter == capital) {
            true -> ProgramTeacherCapitalLetter.ROW_ALL
            false -> capital
        }
        viewModel.uiState.value = viewModel.getUiState().copy(currentCapitalLetter = newLetter)
        // Clears searchResults before fetchPrograms runs with the new letter.
        viewModel.searchResults = null
        viewModel.fetchPrograms()
    }
}
