package theme

import androidx.compose.ui.graphics.Color

/** Written for P6 (defined nowhere; the live schedule list uses it): the list's background. */
val BackgroundColor: Color = Color(0xFFF5F5F5)
