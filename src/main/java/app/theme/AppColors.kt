package app.theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

/** The episode row's bell icon colours. */
object AppColors {
    val activeTint: Color = ThemeColors.orange
    val inactiveTint: Color = ThemeColors.mediumGrey
    val iconBackground: Color = ThemeColors.white

    // The episode card (app/cart/ui/ItemCard) names these: its fill, its disabled fill, the
    // disabled notice's text and the corner badge once inactive.
    val cardBackground: Color = ThemeColors.white
    val cardBackgroundDisabled: Color = ThemeColors.lightGrey
    val noticeText: Color = ThemeColors.coral
    val badgeInactive: Color = ThemeColors.mediumGrey
}
