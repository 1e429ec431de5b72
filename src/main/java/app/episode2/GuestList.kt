/*
 * Shows a horizontal row with a fixed bold label on a rounded LabelBackground chip, followed by
 * the guests' names. The names come from joinToString with NameSelector and the default
 * comma-space separator, so guests A and B read "A, B". An empty list leaves only the label with
 * visible text. Both texts use 16sp and are vertically centered.
 */
package app.episode2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LabelBackground
import kotlinx.collections.immutable.ImmutableList
import shop.EpisodeGuest

@Composable
fun GuestList(guests: ImmutableList<EpisodeGuest>, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "出演者",
            modifier = Modifier
                .background(LabelBackground, RoundedCornerShape(2.dp))
                .padding(horizontal = 16.dp, vertical = 2.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = guests.joinToString(transform = NameSelector),
            modifier = Modifier.padding(start = 4.dp),
            fontSize = 16.sp,
        )
    }
}
