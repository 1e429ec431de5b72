/*
 * Wraps the cart button content in a Surface painted with the given background color, passing the
 * fragment and width through unchanged.
 */
package app.episode

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun CartContentHost(
    backgroundColor: Color,
    fragment: CartFragment,
    containerWidth: Int,
) {
    Surface(modifier = Modifier, color = backgroundColor) {
        CartButtonContent(fragment, containerWidth)
    }
}
