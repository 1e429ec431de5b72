package theme

import androidx.compose.ui.graphics.Color

/** The status bar behind MainActivity (the primary colour, as setStatusBarColorPrimary). */
val StatusBarColor: Color = AppColors.primary
