/*
 * Holds the category screen's state in Compose state and reloads it through the repository.
 * fetchViews first sets Loading while keeping the current views, waits one second, then replaces
 * the state with either the fetched views as Loaded or the old views as Error.
 */
package app.archive2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.archive2.CategoryScreen.CategoryUiState
import app.repository.CategoryRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import app.screen.ScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CategoryTabViewModel @Inject constructor(
    val categoryTabRepository: CategoryRepository,
) : ViewModel() {

    /**
     * Starts with a default CategoryUiState until fetchViews writes the first result.
     */
    val uiState: MutableState<CategoryUiState> =
        mutableStateOf(CategoryUiState())

    fun fetchViews(categoryId: String) {
        viewModelScope.launch {
            // Keeping the old views during Loading lets a screen keep showing earlier content
            // while a new fetch runs.
            uiState.value = CategoryUiState(
                screenState = ScreenState.Loading,
                views = uiState.value.views,
            )
            // Suspends for one second before the repository is called, so Loading always lasts at
            // least that long.
            delay(1000)
            // Each call launches a separate coroutine, so if calls overlap, whichever finishes
            // last sets the final state.
            uiState.value = try {
                val result = categoryTabRepository.fetchCategory(categoryId)

                CategoryUiState(
                    screenState = ScreenState.Loaded,
                    views = result,
                )
            } catch (e: Throwable) {
                // The error is logged before the state is set, so failures are recorded even
                // though the UI only sees the Error state.
                Timber.e(e)

                // On failure the previously loaded views are kept
                CategoryUiState(
                    screenState = ScreenState.Error,
                    views = uiState.value.views,
                )
            }
        }
    }
}
