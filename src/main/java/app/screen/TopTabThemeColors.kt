package app.screen

import androidx.compose.ui.graphics.Color

/** The top tab's container colour. */
val ThemeColors.lightCoral: Color get() = Color(0xFFFFEEED)
