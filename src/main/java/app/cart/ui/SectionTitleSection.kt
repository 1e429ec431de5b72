/*
 * Draws a section heading: the title in TitleTextColor with 16dp padding, inside a full-width
 * column that carries the caller's modifier. The text style is the result of passing
 * TitleTextStyle through resolveTextStyle, not TitleTextStyle used directly.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.resolveTextStyle
import app.theme.TitleTextColor
import app.theme.TitleTextStyle

@Composable
fun showSectionTitle(title: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
                text = title,
                modifier = Modifier.padding(16.dp),
                color = TitleTextColor,
                style = resolveTextStyle(TitleTextStyle)
        )
    }
}
