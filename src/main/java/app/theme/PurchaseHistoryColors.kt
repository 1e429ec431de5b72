package app.theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

/** Written (defined nowhere; the purchase history's rows use them). */
val SectionBackground: Color = ThemeColors.white
val TextPrimary: Color = ThemeColors.nearBlack
