package app.episode

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.Episode2

internal class ShowSectionItem(
    private val section: DeeplinkParser.EpisodeSection.ShowSection,
    private val onClick: (Episode2) -> Unit,
) : LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        changed: Int,
    ) {
        // Focus-only row: onClick is null, so clicking does nothing, and the caller's onClick runs
        // when the row gains focus.
        app.episode.EpisodeRow(
            episode = section.episode,
            modifier =
                Modifier.padding(
                    top = 2.dp,
                ),
            onClick = null,
            onFocus = ItemSelectHandler(onSelect = onClick),
        )
    }
}
