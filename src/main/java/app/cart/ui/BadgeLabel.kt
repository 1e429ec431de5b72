package app.cart.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/** ItemCard's corner badge: its text in [color], [fontFamily] and [size] sp. */
@Composable
internal fun BadgeLabel(text: String, color: Color, fontFamily: FontFamily, size: Int) {
    Text(text, color = color, fontFamily = fontFamily, fontSize = size.sp)
}
