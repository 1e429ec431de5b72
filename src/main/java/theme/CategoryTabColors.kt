package theme

import androidx.compose.ui.graphics.Color
import app.screen.ThemeColors

// Written for P6 (defined nowhere; app.archive2.LiveItems names them): the category tab's related-live cards,
// the badge of a live, the badge of a product and the strip under a product's title over its image.
val LiveBadgeColor: Color = ThemeColors.coral
val ProductBadgeColor: Color = ThemeColors.teal
val TitleOverlayColor: Color = ThemeColors.dimShadow
