package app.theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

// Episode detail: the live button, the archive / continue / special-video buttons, the guest label
val LiveButtonColor: Color = ThemeColors.coral
val ActionButtonColor: Color = ThemeColors.orange
val LabelBackground: Color = ThemeColors.lightGrey
// Episode detail: the background of the detail's list rows
val ItemBackground: Color = ThemeColors.white
