package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The older screens' names for the app's Compose theme and its screen background. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = app.screen.AppTheme.AppTheme(content)

val BackgroundColor: Color = theme.BackgroundColor
