package app.episode

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.Episode2

internal class EpisodeRowItem(
    private val episode: DeeplinkParser.EpisodeSection.EpisodeRow,
    private val onClick: (Episode2) -> Unit,
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        changed: Int,
    ) {
        // Clicking does nothing because onClick is null; the caller's onClick runs on focus
        // instead. There is a 2 dp gap above the row.
        app.episode
            .EpisodeRow(
                episode = episode.episode,
                modifier =
                    Modifier.padding(
                        top = 2.dp,
                    ),
                onClick = null,
                onFocus = EpisodeSelectHandler(onSelect = onClick),
            )
    }
}
