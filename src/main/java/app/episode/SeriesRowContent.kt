package app.episode

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.ProgramTabContent
import app.screen.ScreenState
import shop.SpecialShopProduct
import widget.SpacerLayout

/**
 * Renders a program tab item with interactive and episode-related logic.
 *
 * This composable combines multiple interaction actions (MoveUpSeasonAction,
 * MoveDownSeasonAction, TitleClickAction) with the ProgramTabContent composable.
 */
@Composable
fun LazyItemScope.SeriesRowContent(
    seasons: List<SpecialShopProduct>,
    viewModel: ProgramDetailViewModel,
    layoutMode: ScreenState,
    onEpisodeClick: (String) -> Unit,
    index: Int
) {
    // Throws IndexOutOfBoundsException when index is outside seasons.
    val season = seasons[index]
    SpacerLayout(modifier = Modifier.height(2.dp))

    // Same lookup as ItemListContent, keyed by the season's ID: selectedItems, then
    // orderItems, then 0.
    val selectionIndex = viewModel.uiState.selectedItems[season.id]
        ?: viewModel.uiState.orderItems[season.id]
        ?: 0

    val show = layoutMode == ScreenState.Loaded

    val viewSeason = MoveUpSeasonAction(viewModel, season, selectionIndex)
    val toggleWatch = MoveDownSeasonAction(viewModel, season, selectionIndex)
    // The title click goes through onEpisodeClick. The item is enabled only in the Loaded state.
    val viewTitle = TitleClickAction(onEpisodeClick, season)

    ProgramTabContent(
        specialShopProduct = season,
        index = selectionIndex,
        isEnabled = show,
        viewSeason = viewSeason,
        toggleWatch = toggleWatch,
        viewTitle = viewTitle
    )
}
