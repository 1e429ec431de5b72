package styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.screen.ThemeColors

/** Colour and weight variants of a text style, as the payment screen names them. */
fun TextStyle.bodyColor(): TextStyle = copy(color = ThemeColors.nearBlack)
fun TextStyle.primaryColor(): TextStyle = copy(color = ThemeColors.white)
fun TextStyle.disabledColor(): TextStyle = copy(color = ThemeColors.grey)
fun TextStyle.linkColor(): TextStyle = copy(color = ThemeColors.skyBlue)
fun TextStyle.bold(): TextStyle = copy(fontWeight = FontWeight.Bold)
fun TextStyle.withAppFont(): TextStyle = copy(fontFamily = FontFamily.SansSerif)
