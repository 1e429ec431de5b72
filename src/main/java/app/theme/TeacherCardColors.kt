package app.theme

import androidx.compose.ui.graphics.Color
import app.common.ScreenBackgroundColor

// The teacher card (app/cart/ui/TeacherCardScreen.kt) names these, defined nowhere: the colours the tree
// already has for a card's fill and for the screen behind it.
val CardBackground: Color = AppColors.cardBackground
val ScreenBackground: Color = ScreenBackgroundColor
