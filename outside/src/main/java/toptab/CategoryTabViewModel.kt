package toptab

import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.analytics2.ComposeUtils
import app.preferences.AppPreferences
import app.repository.CategoryRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Keeps the repository and preferences. The initial UiState() has empty category lists and both
 * flags false.
 */
internal class CategoryTabViewModel(
    private val categoryTabRepository: CategoryRepository,
    private val preference: AppPreferences,
) : ViewModel() {

    init {
        // The state holder and the event flow are created but not kept.
        ComposeUtils.createStateHolder(UiState(), structuralEqualityPolicy())
        MutableSharedFlow<Unit>()
    }

}
