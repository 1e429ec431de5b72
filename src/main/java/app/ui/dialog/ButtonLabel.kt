/*
 * Wraps a fixed string so that calling the object with a RowScope emits it as a Compose Text.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class ButtonLabel(private val text: String) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = text)
    }
}
