package theme

import androidx.compose.ui.graphics.Color

/** Written for P5 (used, defined nowhere): the status bar behind MainActivity (the primary colour, as setStatusBarColorPrimary). */
val StatusBarColor: Color = AppColors.primary
