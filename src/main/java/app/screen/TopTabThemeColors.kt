package app.screen

import androidx.compose.ui.graphics.Color

/** Written for P6 (read by the top tab, defined nowhere): the top tab's container colour. */
val ThemeColors.lightCoral: Color get() = Color(0xFFFFEEED)
