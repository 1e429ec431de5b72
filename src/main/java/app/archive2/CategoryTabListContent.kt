/*
 * Turns the list of views in a category UI state into lazy-list rows, one row per non-empty view.
 * It checks each view's concrete type and picks the matching item composable, which receives the
 * category id and only the callbacks it needs. Views of other types, and views whose dataList is
 * empty, add no row.
 */
package app.archive2

import androidx.compose.foundation.lazy.LazyListScope
import app.archive2.CategoryScreen.CategoryUiState
import shop.LiveContent.Digest
import shop.LiveContent.PlanningLive
import shop.LiveContent.Program as Program2
import shop.LiveContent.RelatedLiveProduct
import shop.LiveContent.ScheduledLive

/**
 * Implementing Function1<LazyListScope, Unit> makes an instance fit where a LazyListScope receiver
 * lambda is expected, so it can be passed as lazy-list content.
 */
class CategoryTabListContent(
    private val state: CategoryUiState,
    private val categoryId: String,
    private val onRecipeListClick: (String) -> Unit,
    private val onChannelClick: (String) -> Unit,
    private val onBannerClick: (String) -> Unit,
    private val onVideoClick: (String) -> Unit,
) :
    Function1<LazyListScope, Unit> {
    /**
     * Rows are added in the same order as state.views; for example, views [Digest with no data,
     * Program2 with 3 entries] yield a single ProgramItem row.
     */
    override fun invoke(scope: LazyListScope) {
        // The when has no else branch, so a view matching none of the five types is silently
        // skipped.
        state.views.forEach { splices ->
            when (splices) {
                is Digest -> {
                    // The emptiness check runs on every invoke, so a view whose data fills in
                    // later gets a row the next time the list content is built.
                    if (splices.dataList.isNotEmpty()) {
                        scope.item {
                            SpecialVideoItem(
                                view = splices,
                                categoryId = categoryId,
                                onRecipeListClick = onRecipeListClick
                            )
                        }
                    }
                }

                is RelatedLiveProduct -> {
                    // Only this branch receives onChannelClick and onBannerClick;
                    // onRecipeListClick goes only to SpecialVideoItem, and onVideoClick only to
                    // the episode, banner and program rows.
                    if (splices.dataList.isNotEmpty()) {
                        scope.item {
                            ShopItem(
                                view = splices,
                                onChannelClick = onChannelClick,
                                categoryId = categoryId,
                                onBannerClick = onBannerClick,
                            )
                        }
                    }
                }

                is ScheduledLive -> {
                    // Schedule views become EpisodeItem rows that react solely to video clicks.
                    if (splices.dataList.isNotEmpty()) {
                        scope.item {
                            EpisodeItem(
                                view = splices,
                                categoryId = categoryId,
                                onVideoClick = onVideoClick,
                            )
                        }
                    }
                }

                is PlanningLive -> {
                    if (splices.dataList.isNotEmpty()) {
                        scope.item {
                            BannerItem(
                                view = splices,
                                categoryId = categoryId,
                                onVideoClick = onVideoClick,
                            )
                        }
                    }
                }

                is Program2 -> {
                    if (splices.dataList.isNotEmpty()) {
                        scope.item {
                            ProgramItem(
                                view = splices,
                                categoryId = categoryId,
                                onVideoClick = onVideoClick,
                            )
                        }
                    }
                }
            }
        }
    }
}
