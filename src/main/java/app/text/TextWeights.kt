package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style in bold. */
fun bold(style: TextStyle): TextStyle = style.copy(fontWeight = FontWeight.Bold)

/** The given style over the theme's text style here. */
@Composable
fun textStyle(style: TextStyle): TextStyle = resolveTextStyle(style)
