/*
 * Text styles that all use ThemeColors.nearBlack and differ only in font size. The size rises in
 * declaration order, from 10 sp for titleStyle up to 26 sp for headlineStyle.
 */
package app.screen

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object Typography {
   val titleStyle: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 10.sp)
   val subtitleStyle: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 12.sp)
   val bodyStyle: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 14.sp)
   val captionStyle: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 16.sp)
   val labelStyle: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 18.sp)
   val buttonStyle: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 20.sp)
   val headlineStyle: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 26.sp)
}
