package app.theme

import androidx.compose.ui.graphics.Color
import app.common.ScreenBackgroundColor

// The teacher card's colours (app/cart/ui/TeacherCardScreen.kt): the app's own for a card's fill and
// for the screen behind it.
val CardBackground: Color = AppColors.cardBackground
val ScreenBackground: Color = ScreenBackgroundColor
