package textstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.screen.ThemeColors
import app.text.resolveTextStyle

/** The style over the theme's text style here. */
@Composable
fun themed(style: TextStyle): TextStyle = resolveTextStyle(style)

/** The style in bold and the emphasis colour (prices). */
fun emphasized(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold, color = ThemeColors.orange)

/** The style in bold (the quantity between the buttons). */
fun highlighted(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)
