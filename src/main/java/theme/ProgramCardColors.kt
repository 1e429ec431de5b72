package theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

// The program card (app.program.ui.ProgramDetails): its text and its planning badge.
val TextColor: Color = ThemeColors.nearBlack
val BadgeColor: Color = ThemeColors.orange
