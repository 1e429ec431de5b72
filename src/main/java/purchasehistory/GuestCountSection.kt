/*
 * Draws one bold 14sp row for a booking's guest count, with a fixed label on the left and the
 * number followed by 人 on the right.
 */
package purchasehistory

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun GuestCountRow(
    count: Int,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        // Weight 1f gives the label all the leftover width, which pushes the count to the row's
        // end.
        Text(
            modifier = Modifier.weight(1f),
            text = "ご予約の人数",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            modifier = Modifier,
            text = "${count}人",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
