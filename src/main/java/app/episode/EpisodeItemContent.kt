/*
 * Renders an ended episode as an EpisodeRow with 2 dp top padding. Both handlers are wrapped in
 * remember keyed on their callbacks, so a new handler object is built only when a callback
 * instance changes and recompositions otherwise reuse it.
 */
package app.episode

import app.episode.ui2.EpisodeRow
import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.episode.ProgramScreen.EpisodeViewItem
import shop.Episode2 as Episode

@Composable
fun EpisodeItemContent(
    state: EpisodeViewItem.Ended,
    onEpisodeClick: (String) -> Unit,
    onSpecialEpisodeClick: (String, Referrer) -> Unit,
    onRegisterClick: (Episode) -> Unit,
) {
    EpisodeRow(
        state.episode,
        modifier = Modifier.padding(top = 2.dp),
        onClick = remember(onEpisodeClick, onSpecialEpisodeClick) {
            DordeRaClickHandler(onEpisodeClick, onSpecialEpisodeClick)
        },
        onSecondaryClick = remember(onRegisterClick) { RowSelectHandler(onRegisterClick) },
    )
}
