/*
 * Passes the panel state, the view model, the modifier and every navigation callback straight to
 * TopTabScreen, unchanged. It adds no layout or logic, so the panel's behaviour is set entirely by
 * TopTabScreen and by the callbacks the caller supplies.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import toptab.TopTabViewModel
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabPanelState
import com.torvera.android.torvera_tv.feature.top_panels.top_tab.TopTabScreen

@Composable
fun TopTabPanelContent(
    uiState: TopTabPanelState,
    viewModel: TopTabViewModel,
    onLiveLocked: (String) -> Unit,
    onLiveOpen: (String) -> Unit,
    onMoreClick: () -> Unit,
    onEpisodeClick: (String) -> Unit,
    onFreeArchive: (String) -> Unit,
    onProgramClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    TopTabScreen(
        uiState = uiState,
        viewModel = viewModel,
        onLiveLocked = onLiveLocked,
        onLiveOpen = onLiveOpen,
        onMoreClick = onMoreClick,
        onEpisodeClick = onEpisodeClick,
        onFreeArchive = onFreeArchive,
        onProgramClick = onProgramClick,
        modifier = modifier,
    )
}
