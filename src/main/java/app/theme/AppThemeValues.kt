/*
 * Holds the brand colour and the body and title text colours and styles as top-level values, each
 * taken from ThemeColors or Typography except the title style.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.screen.ThemeColors
import app.screen.Typography

/** The brand colour: the primary colour of AppTheme. */
object BrandColors {
    val primary: Color = ThemeColors.orange
}

val BodyTextColor: Color = ThemeColors.nearBlack
val BodyTextStyle: TextStyle = Typography.subtitleStyle
val TitleTextColor: Color = ThemeColors.nearBlack
/**
 * A 16 sp bold style built here rather than taken from Typography.
 */
val TitleTextStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
