/*
 * Draws a two-tab toggle between an episode view and a shop view. The single selected flag decides
 * which tab is highlighted, and the caller reacts to taps through the two optional callbacks.
 */
package app.episode.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTypography
import typography.StyleMapper

@Composable
fun drawSwitch(selected: Boolean,
               modifier: Modifier = Modifier,
               onEpisodeClick: (() -> Unit)? = null,
               onShopClick: (() -> Unit)? = null,) {
    val containerColor = AppColors.buttonBackground
    // Shared by the container and both tabs so their corners match.
    val tabShape = RoundedCornerShape(2.dp)
    Row(modifier = modifier
        .background(containerColor, tabShape)
        .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // When selected is true, this episode tab gets the accent fill with onAccent text. When it
        // is false, the colours swap with the shop tab below, so exactly one tab is highlighted.
        Column(modifier = Modifier.background(if (selected) AppColors.accent else containerColor, tabShape)
            .clickable { onEpisodeClick?.invoke() }
            .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = "エピソード",
                color = if (selected) AppColors.onAccent else AppColors.accent,
                style = StyleMapper.toTextStyle(AppTypography.label))
        }

        Spacer(Modifier.width(4.dp))

        // Both tabs stay clickable whatever the selection. A null callback makes a tap do nothing,
        // and tapping the tab that is already highlighted still invokes its callback.
        Column(modifier = Modifier
            .background(if (selected) containerColor else AppColors.accent, tabShape)
            .clickable { onShopClick?.invoke() }
            .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(text = "ショップ",
                color = if (selected) AppColors.accent else AppColors.onAccent,
                style = StyleMapper.toTextStyle(AppTypography.label))
        }
    }
}
