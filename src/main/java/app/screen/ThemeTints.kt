/*
 * A second palette of named tints, several of which repeat ThemeColors values as independent
 * constants. primaryTintHalf and secondaryTint take primaryTint's RGB with alpha 0.5 and 0.3.
 */
package app.screen

import androidx.compose.ui.graphics.Color

object ThemeTints {
   val nearBlack: Color = Color(0xFF1C1A10)
   val darkOlive: Color = Color(0xFF424031)
   val primaryTint: Color = Color(0xFF484432)
   val primaryTintHalf: Color = primaryTint.copy(alpha = 0.5f)
   val secondaryTint: Color = primaryTint.copy(alpha = 0.3f)
   val white: Color = Color(0xFFFFFFFF)
   val warningTint: Color = Color(0xFFFF5611)
   val errorTint: Color = Color(0xFFFF5611)
   val accentBlue: Color = Color(0xFF1F86FF)
   val offWhite: Color = Color(0xFFF7F7F7)
   val lightGrey: Color = Color(0xFFE5E5E5)
   val mediumGrey: Color = Color(0xFF7B7769)
   val paleGrey: Color = Color(0xFFF7F7F7)
   val clearTint: Color = Color.Transparent
}
