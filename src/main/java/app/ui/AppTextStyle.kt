package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.screen.ThemeColors
import app.screen.Typography

/** The app's named text styles. */
object AppTextStyle {
    val Body: TextStyle = Typography.bodyStyle
}

/** The colour the screens paint behind the status bar: the app's primary colour. */
val StatusBarColor: Color = ThemeColors.orange
