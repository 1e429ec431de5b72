package app.ui.theme

import androidx.compose.ui.graphics.Color

// The paged episode list's colours.
val EmptyMessageTextColor: Color = Color(0xFF8A8A8A)
val ListBackgroundColor: Color = Color(0xFFF5F5F5)
val LoadingBackgroundColor: Color = Color(0xFFF5F5F5)
