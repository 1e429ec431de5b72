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
 * The note that the reservation was prepaid here, which the reservation detail shows when this device
 * holds the order, i.e. prepaid it through the reservation screen.
 */
@Composable
fun LiveCafeOrderStatus(modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Text(text = "この端末で事前決済しました", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = app.theme.TextPrimary)
    }
}

/** The reservation detail's background colors. */
object AppColors {
    val ScreenBackground: Color = ThemeColors.paleGrey
    val SectionBackground: Color = app.theme.SectionBackground
}
