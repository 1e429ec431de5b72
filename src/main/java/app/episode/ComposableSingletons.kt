/*
 * Holds a lazy list item lambda that draws a full width spacer with 16 dp vertical padding.
 */
package app.episode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.SpacerLayout as SpacerContent

internal val cartButtonLambda: @Composable LazyItemScope.() -> Unit = {
    SpacerContent(Modifier.fillMaxWidth().padding(vertical = 16.dp))
}
