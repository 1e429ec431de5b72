package app.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.screen.ThemeColors
import kotlinx.collections.immutable.ImmutableList
import shop.EpisodeGuest

/**
 * In the episode rows: the episode's guests on one row after a person
 * mark of [iconSize], their names in [textSize]; [singleLine] keeps the names to one line.
 */
@Composable
fun GuestList(
    guests: ImmutableList<EpisodeGuest>,
    modifier: Modifier = Modifier,
    textSize: TextUnit,
    iconSize: TextUnit,
    singleLine: Boolean,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = "👤", fontSize = iconSize, color = ThemeColors.mediumGrey)
        Spacer(Modifier.width(2.dp))
        Text(
            text = guests.joinToString("、") { it.name },
            fontSize = textSize,
            color = ThemeColors.mediumGrey,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        )
    }
}
