package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.screen.ThemeColors

val TeacherLabelBackground: Color = ThemeColors.dimShadow

object AppColors {
    // Splash and sign-in: the colours of AppTheme's light scheme the screens name
    val primary: Color = ThemeColors.orange
    val background: Color = ThemeColors.white
    val surface: Color = ThemeColors.white
    val secondaryText: Color = ThemeColors.mediumGrey
    val overlay: Color = ThemeColors.nearBlack
    // Cart rows: the quantity buttons
    val buttonBackground: Color = ThemeColors.lightGrey
    val buttonIcon: Color = ThemeColors.nearBlack
    // Episode actions: the accent of the reserve / watch-now buttons and the text on it
    val accent: Color = ThemeColors.orange
    val onAccent: Color = ThemeColors.white
    // Order screen: its text, dividers and border
    val text: Color = ThemeColors.nearBlack
    val divider: Color = ThemeColors.lightGrey
    val border: Color = ThemeColors.lightGrey
    // The shop tab's sales item card: its fill, its fill once sales closed, its text, the thumbnails' placeholder
    val cardBackground: Color = ThemeColors.white
    val cardBackgroundClosed: Color = ThemeColors.lightGrey
    val primaryText: Color = ThemeColors.nearBlack
    val imagePlaceholder: Color = ThemeColors.lightGrey
}

object AppTypography {
    val bodyMedium: TextStyle = TextStyle(color = ThemeColors.nearBlack, fontSize = 14.sp)
    // Cart summary
    val body: TextStyle = app.screen.Typography.bodyStyle
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp)
    val title: TextStyle = TextStyle(fontSize = 22.sp)
    val caption: TextStyle = TextStyle(fontSize = 12.sp)
    val label: TextStyle = TextStyle(fontSize = 12.sp)
    // The shop tab's sales item card: the date and overflow text, the badge, the teacher's name
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp)
    val labelSmall: TextStyle = TextStyle(fontSize = 10.sp)
    val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp)
}
