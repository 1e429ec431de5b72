package app.theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

// The top tab's pickup cards: the caption and badge fills.
val BadgeBackground: Color = ThemeColors.darkGreyHalf
val LiveBadgeBackground: Color = ThemeColors.coral
