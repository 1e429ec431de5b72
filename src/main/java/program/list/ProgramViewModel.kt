/*
 * Supplies the paged program stream for the list screen from the injected repository.
 */
package program.list

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.ProgramRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProgramViewModel @Inject constructor(
    private val programRepository: ProgramRepository
) : ViewModel() {
    /**
     * cachedIn keeps loaded pages in viewModelScope, so the list reuses them when it collects
     * again after a configuration change instead of reloading from the repository.
     */
    val programsFlow = programRepository.pagedPrograms()
        .cachedIn(viewModelScope)
    
    init {
        // The state is created but not kept
        mutableStateOf(ProgramListScreen.UiState(), structuralEqualityPolicy())
    }
}
