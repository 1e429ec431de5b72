/*
 * Shows a tab screen built from a view model's list of categories, with every click sent to a
 * navigator. TopTabScreen draws a status-bar strip, then wraps the list in ScreenStateContent,
 * whose reload and retry both call refresh on the view model. Before drawing, it copies the
 * current viewer into the view model's state. TopTabPanelContent then reads the categories and
 * viewer from that state and adds list items for each category, based on its runtime type. UiState
 * is the state the view model exposes.
 */
package com.torvera.android.torvera_tv.feature.top_panels.top_tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import category.CategoryViewModel
import kotlinx.coroutines.launch
import ui.AppColors
import ui.PanelColors
import ui.ScreenState
import ui.ScreenStateContent
import shop.User
import toptab.TopTabViewModel

object TopTabPanel {
    /**
     * By default the state is Loaded, with no categories and no viewer.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loaded,
        val views: List<CategoryViewModel> = emptyList(),
        val viewer: User? = null,
    )

    /**
     * Builds the list from viewModel.state. Each callback is passed unchanged to the child views,
     * except onProgramClick, which first turns a banner index into that banner's URL.
     */
    @Composable
    fun TopTabPanelContent(
        viewModel: TopTabViewModel,
        onLiveOpen: (id: String) -> Unit,
        onFreeArchive: (id: String) -> Unit,
        onMoreClick: () -> Unit,
        onEpisodeClick: (id: String) -> Unit,
        onLiveLocked: (id: String) -> Unit,
        onProgramClick: (id: String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        /**
         * The state is read each time this composes, and the items below are rebuilt from these
         * values.
         */
        val categories = viewModel.state.views
        val viewer = viewModel.state.viewer

        LazyColumn(
            modifier = modifier,
            state = rememberLazyListState(),
        ) {
            // Each category adds its items in list order. A category whose type matches no branch
            // adds nothing.
            categories.forEach { category ->
                when (category) {
                    is IxroRixCategoryViewModel -> {
                        // An IxroRix category always adds three items: a header, a live view and
                        // an extracted view.
                        item {
                            TopTabLeftViewHeader(title = category.title)
                        }

                        item {
                            TopTabLiveView(
                                category = category,
                                viewer = viewer,
                                onLiveLocked = onLiveLocked,
                                onLiveOpen = onLiveOpen,
                                onFreeArchiveOpen = onFreeArchive,
                            )
                        }

                        item {
                            ExtractedIxroRix(
                                category = category,
                                onMoreClick = onMoreClick,
                                onEpisodeClick = onEpisodeClick,
                                onLiveLocked = onLiveLocked,
                            )
                        }
                    }

                    is LiveAndArchiveCategoryViewModel -> {
                        // If a category has no archive categories, it adds nothing, not even its
                        // header. Otherwise it adds one header item plus one item for each archive
                        // category. For example, three archive categories give four items.
                        if (category.archiveCategories.isNotEmpty()) {
                            item {
                                TopTabLeftViewHeader(title = category.title, showHr = true)
                            }

                            // Here index is a position in archiveCategories. Each item holds both
                            // the title header and the video view for that entry.
                            items(
                                count = category.archiveCategories.size,
                            ) { index ->
                                TopTabRightViewHeader(
                                    title = category.archiveCategories[index].title,
                                )

                                TopTabVideosViewComponent(
                                    category = category.archiveCategories[index],
                                    viewer = viewer,
                                    onLiveLocked = onLiveLocked,
                                    onLiveOpen = onLiveOpen,
                                    onFreeArchiveOpen = onFreeArchive,
                                )
                            }
                        }
                    }

                    is BannerCategoryViewModel -> {
                        // This header has an empty title and only draws its rule. The banner title
                        // appears in the right-hand header after it.
                        item {
                            TopTabLeftViewHeader(
                                title = "",
                                showHr = true,
                            )
                        }

                        item {
                            TopTabRightViewHeader(
                                title = category.title,
                                marginBottom = 22.dp,
                            )
                        }

                        // The component passes back a banner index, and the URL is looked up in
                        // category.banners. Banners with an empty URL do nothing, so
                        // navigateToBrowser only receives non-empty URLs.
                        item {
                            TopTabLeftBannerComponent(
                                banners = category.banners,
                                onProgramClick = {
                                    if (category.banners[it].url.isNotEmpty()) {
                                        onProgramClick(category.banners[it].url)
                                    }
                                },
                                viewer = viewer,
                            )
                        }

                        item {
                            // This adds a trailing spacer item that closes the banner section.
                            VSpacer(68)
                        }
                    }

                    is VideoCategoryViewModel -> {
                        item {
                            TopTabLeftViewHeader(
                                title = category.title,
                                showHr = true,
                            )
                        }

                        // The whole category is passed as the source of videos. The archive branch
                        // uses the same component for each archive category.
                        item {
                            TopTabVideosViewComponent(
                                category = category,
                                viewer = viewer,
                                onLiveLocked = onLiveLocked,
                                onLiveOpen = onLiveOpen,
                                onFreeArchiveOpen = onFreeArchive,
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    @Composable
    fun TopTabScreen(
        viewer: User?,
        topTabViewModel: TopTabViewModel,
        router: TopTabNavigator,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            // This strip is as tall as the status-bar inset and uses the status-bar colour, so the
            // content below starts under the status bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .fillMaxWidth()
                    .background(AppColors.statusBar),
            )

            // Reload and retry do the same thing. Each launches refresh in viewModelScope, so the
            // work is tied to the view model's lifetime, not to this composition.
            ScreenStateContent(
                state = topTabViewModel.state.screenState,
                onReload = {
                    topTabViewModel.viewModelScope.launch {
                        topTabViewModel.refresh()
                    }
                },
                onRetry = {
                    topTabViewModel.viewModelScope.launch {
                        topTabViewModel.refresh()
                    }
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                // This lets the LazyColumn take part in nested scrolling with a View-based parent
                // that hosts it.
                val nestedScrollConnection = rememberNestedScrollInteropConnection()
                // The state is assigned during composition, each time this content runs. The copy
                // keeps screenState and views and replaces only viewer. It must happen before
                // TopTabPanelContent reads state.viewer.
                topTabViewModel.state = topTabViewModel.state.copy(viewer = viewer)
                // The navigator methods are bound as callbacks. For example, a locked live item
                // goes to navigateToLanvaTiaSubscriber, and a banner goes to navigateToBrowser.
                TopTabPanelContent(
                    viewModel = topTabViewModel,
                    onLiveOpen = router::navigateToLiveActivity,
                    onFreeArchive = router::navigateToArchiveActivity,
                    onMoreClick = router::navigateToLiveSchedules,
                    onEpisodeClick = router::navigateToProgramDetail,
                    onLiveLocked = router::navigateToLanvaTiaSubscriber,
                    onProgramClick = router::navigateToBrowser,
                    modifier =
                        Modifier
                            .nestedScroll(nestedScrollConnection)
                            .fillMaxSize()
                            .background(PanelColors.background),
                )
            }
        }
    }

    /**
     * Targets for the panel's callbacks. navigateToBrowser receives a banner's URL.
     */
    interface TopTabNavigator {
        /**
         * This receives the id from an episode click in the IxroRix section.
         */
        fun navigateToProgramDetail(id: String)

        fun navigateToBrowser(url: String)

        /**
         * This receives the id when free archive content is opened from any live or video view.
         */
        fun navigateToArchiveActivity(id: String)

        fun navigateToLiveActivity(id: String)

        /**
         * This is called, with no id, when "more" is clicked in the IxroRix section.
         */
        fun navigateToLiveSchedules()

        /**
         * This receives the id from the onLiveLocked callback, which is passed to the live, video
         * and IxroRix views.
         */
        fun navigateToLanvaTiaSubscriber(id: String)
    }
}
