package app.common

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

/** The cart screen's colours: its background and the background of its list rows. */
object AppColors {
    val cartBackground: Color = ThemeColors.paleGrey
    val ListItemBackground: Color = ThemeColors.white
}
