/*
 * Draws a special video episode with 2 dp top padding; its EpisodeClickHandler sends a paid
 * member's click to onSpecialEpisodeClick with both ids and any other click to onRegisterClick
 * with a referrer.
 */
package app.episode

import com.torvera.android.torvera_tv.core.util.log.RegisterSubscriptionLog.Referrer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.episode.ui2.drawEpisodeItem
import app.episode.ProgramScreen.EpisodeViewItem
import shop.User

@Composable
internal fun SpecialEpisodeItemContent(
    item: EpisodeViewItem.SpecialVideo,
    user: User?,
    onSpecialEpisodeClick: (String, String) -> Unit,
    onRegisterClick: (String, Referrer) -> Unit,
) {
    drawEpisodeItem(
        item.episode,
        item.specialVideoId,
        Modifier.padding(top = 2.dp),
        EpisodeClickHandler(user, onSpecialEpisodeClick, onRegisterClick),
    )
}
