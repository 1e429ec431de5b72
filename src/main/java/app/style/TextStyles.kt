package app.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.text.resolveTextStyle
import theme.AppColors

/** [style] over the text style of the current theme (what it leaves unset comes from the theme). */
@Composable
fun themedStyle(style: TextStyle): TextStyle = resolveTextStyle(style)

/** The tappable form of [style]: accent colour, underlined. */
fun clickableVariant(style: TextStyle): TextStyle = style.copy(color = AppColors.accent, textDecoration = TextDecoration.Underline)

/** A tappable text style over the current theme's text style. */
@Composable
fun themedClickableStyle(style: TextStyle): TextStyle = clickableVariant(themedStyle(style))
