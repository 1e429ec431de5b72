package app.style

import androidx.compose.ui.text.TextStyle

/** Written for P7 (D1; the episode row calls it, defined nowhere): the app's text style [style] as Compose uses it. */
fun appTextStyle(style: TextStyle): TextStyle = style
