/*
 * Draws the cart screen content on a Surface filled with the given color, passing the fragment
 * through.
 */
package app.cart.orders

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun CartBackgroundContent(
    color: Color,
    fragment: CartFragment,
) {
    Surface(color = color) {
        CartScreenContent(fragment = fragment)
    }
}
