/*
 * Draws one episode row of a lazy list. It takes the episode at the given index and places a
 * spacer first. It then resolves a selection index from the view model's UI state and passes
 * ProgramTabContentLegacy the episode, that index, an enabled flag and two actions built from
 * them.
 */
package app.episode

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.ProgramTabContentLegacy
import shop.EpisodeListItem

/**
 * Renders the episode at [index] of [episodes] as a program tab item, after a small spacer.
 */
@Composable
fun LazyItemScope.EpisodeRowContent(
    episodes: List<EpisodeListItem>,
    viewModel: ProgramDetailViewModel,
    layoutMode: ScreenState,
    index: Int
) {
    val episode = episodes[index]

    SpacerLayout(modifier = Modifier.c(2.dp))

    // Checks episodeIndexes before productIndexes, both keyed by the episode ID, so an ID found in
    // neither map yields 0.
    val selectionIndex = viewModel.uiState.episodeIndexes[episode.id]
        ?: viewModel.uiState.productIndexes[episode.id]
        ?: 0

    val show = layoutMode == ScreenState.Loaded

    val viewEpisode = MoveUpEpisodeAction(viewModel, episode, selectionIndex)
    val toggleWatch = MoveDownEpisodeAction(viewModel, episode, selectionIndex)

    ProgramTabContentLegacy(
        episode = episode,
        index = selectionIndex,
        isEnabled = show,
        viewEpisode = viewEpisode,
        toggleWatch = toggleWatch,
    )
}
