package app.archive2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.ScreenBackgroundColor
import app.screen.ScreenState
import app.screen.ScreenStateContent
import shop.LiveContent

/**
 * The category tab's state, its screen and the routes it leads on to, used by the tab's fragment,
 * view model and router.
 */
object CategoryScreen {
    /** With the defaults the tab is loaded and shows no sections. */
    data class CategoryUiState(
        val screenState: ScreenState = ScreenState.Loaded,
        val views: List<LiveContent> = emptyList(),
    )

    /** Where the tab's items lead. */
    interface CategoryNavigator {
        fun navigateToProgramDetail(programId: String)
        fun navigateToBrowser(url: String)
        fun navigateToEpisodeDetail(encodedEpisodeId: String)
        fun navigateToEcProductRuleDetail(productId: String)
    }

    /**
     * The view model's sections (Tabs, through CategoryTabComposable) under its loading and error
     * states; retry fetches the category again. Digests open their episode, live cards their url,
     * products their product, and scheduled, planned and ended programs their program.
     */
    @Composable
    fun Screen(
        categoryId: String,
        viewModel: CategoryTabViewModel,
        navigator: CategoryNavigator,
        modifier: Modifier = Modifier,
    ) {
        val state = viewModel.uiState.value
        ScreenStateContent.StateContent(
            screenState = state.screenState,
            color = ScreenBackgroundColor,
            onRetry = { viewModel.fetchViews(categoryId) },
            modifier = modifier,
        ) {
            CategoryTabComposable(
                owner = this,
                state = state,
                categoryId = categoryId,
                onRecipeListClick = navigator::navigateToEpisodeDetail,
                onChannelClick = navigator::navigateToBrowser,
                onBannerClick = navigator::navigateToEcProductRuleDetail,
                onVideoClick = navigator::navigateToProgramDetail,
            )()
        }
    }

    /** The sections as one lazy list, a row each (CategoryTabListContent). */
    @Composable
    fun Tabs(
        state: CategoryUiState,
        categoryId: String,
        onRecipeListClick: (String) -> Unit,
        onChannelClick: (String) -> Unit,
        onBannerClick: (String) -> Unit,
        onVideoClick: (String) -> Unit,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = CategoryTabListContent(state, categoryId, onRecipeListClick, onChannelClick, onBannerClick, onVideoClick),
        )
    }
}
