package app.theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

// Written for P6 (defined nowhere; the top tab's pickup cards use them): the caption and badge fills.
val BadgeBackground: Color = ThemeColors.darkGreyHalf
val LiveBadgeBackground: Color = ThemeColors.coral
