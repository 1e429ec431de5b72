package toptab

import Lf.a_2
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabPanel
import screen.ScreenState

internal class FetchTopPageContinuation(private val viewModel: TopTabViewModel) {

    suspend fun run() {
        // Keeps the current items while loading, so they stay visible during the fetch.
        viewModel.state.value = viewModel.getState().copy(screenState = ScreenState.Loading)

        try {
            val result = viewModel.getTopPageUseCase.fetchState()
            // A new state replaces the old one, so fields not set here fall back to their
            // defaults.
            viewModel.state.value = TopTabPanel.UiState(
                screenState = ScreenState.Loaded,
                topTabItems = result.topTabItems,
                viewer = result.viewer
            )
        } catch (throwable: Throwable) {
            a_2.c(throwable)
            // Reads the state at failure time, which still holds the items from before the fetch.
            viewModel.state.value = viewModel.getState().copy(screenState = ScreenState.Error)
        }
    }
}
