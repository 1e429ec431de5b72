package app.cart.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts the gray background when its scope is recomposed
internal class CartHeaderRecomposer(
    private val cartScreen: CartScreen,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() = with(cartScreen) {
        // Called with cartScreen as the receiver, as GrayBackground belongs to it.
        GrayBackground(modifier = modifier)
    }
}
