package toptab

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.analytics2.ComposeUtils
import app.usecase.StateSource
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabPanelState
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TopTabViewModel @Inject constructor(val getTopPageUseCase: StateSource) : ViewModel() {

    /**
     * Equal states are not treated as a change, so assigning an equal state triggers no
     * recomposition.
     */
    internal val state: MutableState<TopTabPanelState> =
        ComposeUtils.createStateHolder(TopTabPanelState(), structuralEqualityPolicy())

    /**
     * Returns the current value at the moment of the call.
     */
    fun getState(): TopTabPanelState = state.value

    /** Loads the top page in the view model's scope (the fragment calls it on every start). */
    fun fetchTopPage() {
        viewModelScope.launch { FetchTopPageContinuation(this@TopTabViewModel).run() }
    }

    /** Loads the top page again (reload and retry of the screen). */
    suspend fun refresh() = RefreshTopTabContinuation(this).run()
}
