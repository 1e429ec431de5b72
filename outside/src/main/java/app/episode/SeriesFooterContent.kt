/*
 * Draws one season row of a lazy list for a SpecialShopProduct. After a spacer, it resolves a
 * selection index from the view model's UI state. It then passes ProgramTabContent two season
 * actions built with that index and a title action that pairs onEpisodeClick with the season.
 */
package app.episode

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.ProgramTabContent
import shop.SpecialShopProduct

/**
 * Renders a program tab item with season-level interactions.
 *
 * This composable renders a `ProgramTabContent` with its own callbacks
 * for the season actions and the title click.
 */
@Composable
fun LazyItemScope.SeriesFooterContent(
    seasons: List<SpecialShopProduct>,
    viewModel: ProgramDetailViewModel,
    layoutMode: ScreenState,
    onEpisodeClick: (String) -> Unit,
    index: Int
) {
    val season = seasons[index]
    SpacerLayout(modifier = Modifier.c(2.dp))

    // For an ID in both maps, episodeIndexes wins; an ID only in productIndexes takes that value,
    // and an ID in neither gives 0.
    val selectionIndex = viewModel.uiState.episodeIndexes[season.id]
        ?: viewModel.uiState.productIndexes[season.id]
        ?: 0

    // isEnabled is true only while the screen state is Loaded; any other state passes false.
    val show = layoutMode == ScreenState.Loaded

    val viewSeason = FooterMoveUpSeasonAction(viewModel, season, selectionIndex)
    val toggleWatch = FooterMoveDownSeasonAction(viewModel, season, selectionIndex)
    val viewTitle = FooterTitleClickAction(onEpisodeClick, season)

    ProgramTabContent(
        specialShopProduct = season,
        index = selectionIndex,
        isEnabled = show,
        viewSeason = viewSeason,
        toggleWatch = toggleWatch,
        viewTitle = viewTitle
    )
}
