package purchasehistory

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.screen.ThemeColors

/**
 * Written (defined nowhere; the reservation detail shows it when this device holds the order, i.e. prepaid it
 * through the reservation screen): the note that the reservation was prepaid here.
 */
@Composable
fun LiveCafeOrderStatus(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(text = "この端末で事前決済しました", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = app.theme.TextPrimary)
    }
}

/** Written (defined nowhere): the reservation detail's background colors. */
object AppColors {
    val ScreenBackground: Color = ThemeColors.paleGrey
    val SectionBackground: Color = app.theme.SectionBackground
}
