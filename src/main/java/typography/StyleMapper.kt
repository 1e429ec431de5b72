package typography

import androidx.compose.ui.text.TextStyle

/** Written for P7 (D1; the episode item and the tab switch call it, defined nowhere): the app's text style as Compose uses it. */
object StyleMapper {
    fun toTextStyle(style: TextStyle): TextStyle = style
}
