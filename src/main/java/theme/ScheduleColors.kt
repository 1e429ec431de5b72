package theme

import androidx.compose.ui.graphics.Color

/** The live schedule list's background. */
val BackgroundColor: Color = Color(0xFFF5F5F5)
