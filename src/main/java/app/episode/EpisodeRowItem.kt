package app.episode

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.Episode2

@Composable
internal fun LazyItemScope.EpisodeRowItem(
    episode: ProgramScreen.EpisodeViewItem.Converting,
    onClick: (Episode2) -> Unit,
) {
        // Clicking does nothing because onClick is null; the caller's onClick runs from the row's
        // bell icon instead. There is a 2 dp gap above the row.
        app.episode.ui2
            .EpisodeRow(
                episode = episode.episode,
                modifier =
                    Modifier.padding(
                        top = 2.dp,
                    ),
                onClick = null,
                onSecondaryClick = EpisodeSelectHandler(onSelect = onClick),
            )
    }
