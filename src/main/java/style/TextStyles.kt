package style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.screen.ThemeColors

/** Weight, alignment and colour variants of a text style, as the cart's summary names them. */
fun TextStyle.bold(): TextStyle = copy(fontWeight = FontWeight.Bold)
fun TextStyle.centered(): TextStyle = copy(textAlign = TextAlign.Center)
fun TextStyle.withAccentColor(): TextStyle = copy(color = ThemeColors.coral)
fun TextStyle.withDefaultColor(): TextStyle = copy(color = ThemeColors.nearBlack)
fun TextStyle.withEmphasisColor(): TextStyle = copy(color = ThemeColors.orange)
