/*
 * Reloads the top page: marks Loading, then publishes either the fetched items and viewer or the
 * current state marked Error, in one assignment.
 */
package toptab

import timber.log.Timber
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabPanelState
import app.screen.ScreenState

internal class RefreshTopTabContinuation(private val viewModel: TopTabViewModel) {

    suspend fun run() {
        viewModel.state.value = viewModel.getState().copy(screenState = ScreenState.Loading)

        val newState = try {
            val state = viewModel.getTopPageUseCase.fetchState()
            TopTabPanelState(
                screenState = ScreenState.Loaded,
                topTabItems = state.topTabItems,
                viewer = state.viewer
            )
        } catch (e: Throwable) {
            Timber.e(e)
            // The kept items come from the Loading state, so only screenState changes.
            viewModel.getState().copy(screenState = ScreenState.Error)
        }
        viewModel.state.value = newState
    }
}
