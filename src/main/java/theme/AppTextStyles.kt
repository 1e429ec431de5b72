package theme

import androidx.compose.ui.text.TextStyle
import app.screen.Typography

/** The cart rows' text styles. */
object AppTextStyles {
    val body: TextStyle = Typography.bodyStyle
}
