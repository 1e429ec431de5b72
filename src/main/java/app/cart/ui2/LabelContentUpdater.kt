/*
 * Captures a text and modifier and, when invoked in composition, renders ShowNoticeBanner with
 * them.
 */
package app.cart.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LabelContentUpdater(
    val text: String,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
) {
    @Composable
    operator fun invoke() = ShowNoticeBanner(
        text = text,
        modifier = modifier,
    )
}
