package toptab

import Lf.a_2
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabPanel
import screen.ScreenState

internal class RefreshTopTabContinuation(private val viewModel: TopTabViewModel) {

    suspend fun run() {
        // Shows loading over the existing items until the fetch ends.
        viewModel.state.value = viewModel.getState().copy(screenState = ScreenState.Loading)

        // Both branches produce a value that is written once below.
        val newState = try {
            val state = viewModel.getTopPageUseCase.fetchState()
            TopTabPanel.UiState(
                screenState = ScreenState.Loaded,
                topTabItems = state.topTabItems,
                viewer = state.viewer
            )
        } catch (e: Throwable) {
            a_2.e(e)
            // Keeps the items from before the refresh and marks only the error.
            viewModel.getState().copy(screenState = ScreenState.Error)
        }
        viewModel.state.value = newState
    }
}
