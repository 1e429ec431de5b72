package app.text

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The given style laid over the text style the theme provides here. */
@Composable
fun resolveTextStyle(style: TextStyle): TextStyle = LocalTextStyle.current.merge(style)
