package app.episode

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.Episode2

@Composable
internal fun LazyItemScope.ShowSectionItem(
    section: ProgramScreen.EpisodeViewItem.Scheduled,
    onClick: (Episode2) -> Unit,
) {
        // Bell-only row: onClick is null, so clicking does nothing, and the caller's onClick runs
        // from the row's bell icon.
        app.episode.ui2.EpisodeRow(
            episode = section.episode,
            modifier =
                Modifier.padding(
                    top = 2.dp,
                ),
            onClick = null,
            onSecondaryClick = ItemSelectHandler(onSelect = onClick),
        )
    }
