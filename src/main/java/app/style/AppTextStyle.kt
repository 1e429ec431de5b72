package app.style

import androidx.compose.ui.text.TextStyle

/** The app's text style [style] as Compose uses it (the episode row calls it). */
fun appTextStyle(style: TextStyle): TextStyle = style
