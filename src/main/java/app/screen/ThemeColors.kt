/*
 * A fixed palette of colors and two brushes that composables reference directly rather than
 * through MaterialTheme. For example, orange is both AppTheme's primary color and the pull-refresh
 * indicator color.
 */
package app.screen

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ThemeColors {
   val nearBlack: Color = Color(0xFF1C1A10)
   val darkOlive: Color = Color(0xFF424031)
   val darkGrey: Color = Color(0xFF484432)
   /**
    * copy keeps darkGrey's RGB and replaces only its alpha with 0.5, so edits to darkGrey carry
    * over. dimShadow does the same at 0.6.
    */
   val darkGreyHalf: Color = darkGrey.copy(alpha = 0.5f)
   val white: Color = Color(0xFFFFFFFF)
   val offWhite: Color = Color(0xFFF7F7F7)
   val lightGrey: Color = Color(0xFFE5E5E5)
   val mediumGrey: Color = Color(0xFF7B7769)
   val orange: Color = Color(0xFFFF9933)
   val coral: Color = Color(0xFFFF584F)
   val teal: Color = Color(0xFF00B0A3)
   val oliveGreen: Color = Color(0xFF8BAD00)
   /**
    * Same value as offWhite but a separate constant, so changing one leaves the other alone.
    */
   val paleGrey: Color = Color(0xFFF7F7F7)
   val shadow: Color = Color(0x4D000000)
   val dimShadow: Color = darkGrey.copy(alpha = 0.6f)
   val transparent: Color = Color.Transparent
   /**
    * Same RGB bytes as orange with a different alpha byte.
    */
   val orangeTint: Color = Color(0x0DFF9933)
   val ivory: Color = Color(0xFFFAFAF5)
   val grey: Color = Color(0xFF9B9789)
   /**
    * With no explicit stops, the four colors are spaced evenly from left to right across the drawn
    * width.
    */
   val orangeGradient: Brush = Brush.horizontalGradient(
      listOf(Color(0xFFF7CB00), Color(0xFFFF9933), Color(0xFFE06F00), Color(0xFFE43636)),
   )
   // Fades from transparent at the top to translucent black at the bottom
   val scrimGradient: Brush = Brush.verticalGradient(
      listOf(Color(0x00000000), Color(0x66000000)),
   )
   val cream: Color = Color(0xFFF9F9F2)
   val redOrange: Color = Color(0xFFFF5611)
   val skyBlue: Color = Color(0xFF1DA1F2)
   val royalBlue: Color = Color(0xFF4267B2)
}
