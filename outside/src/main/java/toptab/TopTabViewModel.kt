package toptab

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.analytics2.ComposeUtils
import app.usecase.StateSource
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabPanel

class TopTabViewModel(val getTopPageUseCase: StateSource) : ViewModel() {

    /**
     * Equal states are not treated as a change, so assigning an equal state triggers no
     * recomposition.
     */
    internal val state: MutableState<TopTabPanel.UiState> =
        ComposeUtils.createStateHolder(TopTabPanel.UiState(), structuralEqualityPolicy())

    /**
     * Returns the current value at the moment of the call.
     */
    fun getState(): TopTabPanel.UiState = state.value
}
