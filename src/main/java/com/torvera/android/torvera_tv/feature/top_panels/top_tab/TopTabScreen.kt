package com.torvera.android.torvera_tv.feature.top_panels.top_tab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.auth.ui.TopTabLazyListBuilder
import app.screen.ScreenStateContent
import app.screen.ThemeColors
import kotlinx.coroutines.launch
import toptab.TopTabViewModel

/**
 * The top tab's page, drawn by app.auth.ui.TopTabPanelContent. The
 * state's items fill a lazy list, one row per group (TopTabLazyListBuilder); loading and failure show
 * over it, and retry loads the top page again in the view model's scope.
 */
@Composable
fun TopTabScreen(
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
    ScreenStateContent.StateContent(
        screenState = uiState.screenState,
        color = ThemeColors.white,
        onRetry = { viewModel.viewModelScope.launch { viewModel.refresh() } },
        modifier = modifier,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = TopTabLazyListBuilder(
                groups = uiState.topTabItems,
                subscription = uiState.viewer,
                onLiveLocked = onLiveLocked,
                onLiveOpen = onLiveOpen,
                onFreeArchive = onFreeArchive,
                onEpisodeClick = onEpisodeClick,
                onMoreClick = onMoreClick,
                onProgramClick = onProgramClick,
            ),
        )
    }
}
