/*
 * Names the accent, button background and dialog text colours as aliases of ThemeColors entries.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

val AccentColor: Color = ThemeColors.orange
val SecondaryAccentColor: Color = ThemeColors.teal
val TertiaryAccentColor: Color = ThemeColors.coral
val ButtonBackgroundColor: Color = ThemeColors.white
val DialogTextColor: Color = ThemeColors.nearBlack
