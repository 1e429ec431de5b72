/*
 * Loads the top page for TopTabViewModel, showing Loading first, then either the fetched items and
 * viewer or the previous state marked Error.
 */
package toptab

import timber.log.Timber
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabPanelState
import app.screen.ScreenState

internal class FetchTopPageContinuation(private val viewModel: TopTabViewModel) {

    suspend fun run() {
        viewModel.state.value = viewModel.getState().copy(screenState = ScreenState.Loading)

        try {
            val result = viewModel.getTopPageUseCase.fetchState()
            viewModel.state.value = TopTabPanelState(
                screenState = ScreenState.Loaded,
                topTabItems = result.topTabItems,
                viewer = result.viewer
            )
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            // Failures keep the items already on screen; only the screen state changes.
            viewModel.state.value = viewModel.getState().copy(screenState = ScreenState.Error)
        }
    }
}
