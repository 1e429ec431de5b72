package app.theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

/** The purchase history rows' colours. */
val SectionBackground: Color = ThemeColors.white
val TextPrimary: Color = ThemeColors.nearBlack
