/*
 * Builds the scheduled-live section: a 16dp top gap, a fixed section title, then one ItemCard per
 * scheduled entry stacked vertically inside 8dp horizontal padding. Each card's click reports an
 * episode id and a program id, which are passed unchanged to onEpisodeClick. When that callback is
 * null, taps have no effect.
 */
package app.archive2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.ui.ItemCard
import app.cart.ui.showSectionTitle as SectionTitle
import widget.SpacerLayout
import shop.LiveContent

// ライブ配信予定
@Composable
fun showIxroRix(
    item: LiveContent.ScheduledLive,
    modifier: Modifier = Modifier,
    onEpisodeClick: ((String, String) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // スペーサー
        SpacerLayout(Modifier.height(16.dp))
        // セクションタイトル
        SectionTitle("ライブ配信予定")
        // ライブ配信予定
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Cards are emitted in dataList order with no spacing added here. An empty list leaves
            // only the top gap and the title.
            item.dataList.forEach { dataList ->
                ItemCard(
                    data = dataList,
                    modifier = Modifier.wrapContentHeight(),
                    onClick = { episodeId: String, programId: String ->
                        onEpisodeClick?.invoke(episodeId, programId)
                    }
                )
            }
        }
    }

}
