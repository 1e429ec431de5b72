/*
 * Captures a UI state, category id and four click callbacks at construction, then renders them
 * later by calling owner.Tabs from inside composition. The invoke operator lets callers use an
 * instance like a composable function.
 */
package app.archive2

import androidx.compose.runtime.Composable
import app.archive2.CategoryScreen.CategoryUiState

class CategoryTabComposable(
    private val owner: CategoryScreen,
    private val state: CategoryUiState,
    private val categoryId: String,
    private val onRecipeListClick: (String) -> Unit,
    private val onChannelClick: (String) -> Unit,
    private val onBannerClick: (String) -> Unit,
    private val onVideoClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Every captured value is forwarded as is, so what the tabs show and which callbacks fire
        // are fixed when this object is built.
        owner.Tabs(
            state = state,
            categoryId = categoryId,
            onRecipeListClick = onRecipeListClick,
            onChannelClick = onChannelClick,
            onBannerClick = onBannerClick,
            onVideoClick = onVideoClick
        )
    }
}
