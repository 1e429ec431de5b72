/*
 * Assigns badge states, badge content, the screen background and a loading overlay to fixed
 * ThemeColors values.
 */
package app.common

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

// The program detail's colours.
val BadgeActiveColor: Color = ThemeColors.orange
val BadgeInactiveColor: Color = ThemeColors.mediumGrey
val BadgeContentColor: Color = ThemeColors.white
val ScreenBackgroundColor: Color = ThemeColors.white
/**
 * White at alpha 0.5 dims the content underneath while still letting it show through during
 * loading.
 */
val LoadingOverlayColor: Color = ThemeColors.white.copy(alpha = 0.5f)
