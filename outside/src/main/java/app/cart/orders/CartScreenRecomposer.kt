package app.cart.orders

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cart.orders.CartScreen.CartState
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity

// Restarts the cart content when its scope is recomposed
internal class CartScreenRecomposer(
    private val cartScreen: CartScreen, private val cartState: CartState,
    private val onRetry: () -> Unit,
    private val onDeleteOrder: (id: Int, List<EcOrderEntity>) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onItemDelete: (Int) -> Unit,
    private val onItemQuantityChange: (Int) -> Unit,
    private val onCheckout: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = with(cartScreen) {
        // All arguments are fixed when the instance is built. A new cartState needs a new
        // instance, or re-invoking draws the old state.
        CartContent(
            cartState = cartState, onRetry = onRetry, onDeleteOrder =
            onDeleteOrder, onItemClick = onItemClick,
            onItemDelete = onItemDelete,
            onItemQuantityChange = onItemQuantityChange,
            onCheckout = onCheckout,
            modifier = modifier
        )
    }
}
