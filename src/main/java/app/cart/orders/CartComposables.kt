/*
 * Holds a lazy-list item lambda that only draws the cart screen's gray background.
 */
package app.cart.orders

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

object CartComposables {
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        CartScreen.GrayBackground()
    }
}
