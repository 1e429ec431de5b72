/*
 * Renders a block of scheduled episodes: a title, cards for at most the first two entries of the
 * item's data list, and a more button when the item reports a further page. Both callbacks are
 * optional, and when one is null the matching tap does nothing.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.ItemCard
import app.auth.ui.TitleBlock
import app.live.LiveContent2 as LiveContent
import app.program.ui.MoreButton

@Composable
fun ScheduleSection(
    item: LiveContent.IxroRix,
    modifier: Modifier = Modifier,
    onEpisodeClick: ((episodeId: String, programId: String) -> Unit)? = null,
    onMoreClick: (() -> Unit)? = null,
) {
    Column(modifier = modifier.padding(top = 16.dp)) {
        TitleBlock("ライブ配信予定")
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            val list = item.dataList
            // Only the first two scheduled episodes are shown
            for (i in 0 until minOf(2, list.size)) {
                // The loop bound is minOf(2, size), so a list of five draws indices 0 and 1, and
                // an empty list draws no card. Each card passes its episode and program IDs to
                // onEpisodeClick unchanged.
                ItemCard(
                    list[i],
                    modifier = Modifier.wrapContentHeight(),
                    { episodeId, programId -> onEpisodeClick?.invoke(episodeId, programId) },
                )
            }
            // The button depends only on hasNextPage, so it can appear even when fewer than two
            // cards were drawn.
            if (item.hasNextPage) {
                MoreButton(
                    onClick = { onMoreClick?.invoke() },
                )
            }
        }
    }
}
