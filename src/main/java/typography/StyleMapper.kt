package typography

import androidx.compose.ui.text.TextStyle

/** The app's text style as Compose uses it (the episode item and the tab switch call it). */
object StyleMapper {
    fun toTextStyle(style: TextStyle): TextStyle = style
}
