package theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

// The category tab's related-live cards (app.archive2.LiveItems):
// the badge of a live, the badge of a product and the strip under a product's title over its image.
val LiveBadgeColor: Color = ThemeColors.coral
val ProductBadgeColor: Color = ThemeColors.teal
val TitleOverlayColor: Color = ThemeColors.dimShadow
