package app.ui.theme

import androidx.compose.ui.graphics.Color

// Written for P6 (defined nowhere; the paged episode list uses them): the list's colours.
val EmptyMessageTextColor: Color = Color(0xFF8A8A8A)
val ListBackgroundColor: Color = Color(0xFFF5F5F5)
val LoadingBackgroundColor: Color = Color(0xFFF5F5F5)
