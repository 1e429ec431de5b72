/*
 * Wraps the owner fragment's payment method content, drawn through NavHostContent, in a Surface
 * filled with the given color.
 */
package app.hilt.fragment3

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class TintedSurfaceContent(
    private val color: Color,
    private val owner: PaymentMethodFragment
) {
    @Composable
    operator fun invoke() {
        Surface(color = color) {
            NavHostContent(owner).invoke()
        }
    }
}
