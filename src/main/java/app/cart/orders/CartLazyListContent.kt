/*
 * Fills a lazy list with the cart's rows: a leading error item, one card per order, a fixed item
 * from CartComposables, and a final summary that appears only when cart details exist. An instance
 * is passed as the list's content lambda. Each constructor callback goes unchanged to the order
 * cards or to the summary.
 */
package app.cart.orders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cart.orders.CartScreen.UiState as CartState
import app.cart.ui2.OrderItemCard
import app.cart.ui2.CartShow
import app.common.AppColors
import com.torvera.android.torvera_tv.core.data.model.Cart
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity

internal class CartLazyListContent(
    private val cartState: CartState,
    private val onRetry: () -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val onItemDelete: (Int) -> Unit,
    private val onItemQuantityChange: (Int) -> Unit,
    private val onCheckout: () -> Unit,
    private val onDeleteOrder: (id: Int, List<EcOrderEntity>) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Items are added in this order, so this is the order in which they appear on screen.
     */
    override fun invoke(lifecycleOwner: LazyListScope) = with(lifecycleOwner) {
        item { ErrorItemContent(onRetry) }

        // If the detail, the cart or its orders are null, an empty list is used and no order rows
        // are added.
        val cartDetails = cartState.cartDetail?.cart?.ecOrders ?: listOf()
        // Rows are keyed by order id, so ids must be unique; Compose throws if two orders share an
        // id.
        items(
            cartDetails,
            key = { order -> order.id }
        ) { orderObj ->
            OrderItemCard(
                modifier = Modifier.fillMaxWidth().background(AppColors.ListItemBackground),
                ecOrderEntity = orderObj,
                onAddClick = onItemClick,
                onRemoveClick = onItemDelete,
                onDeleteOrder = onItemQuantityChange
            )
        }

        item { CartComposables.itemContent(this) }

        item {
            val cartDetail = cartState.cartDetail
            // This item is always added, but when the details are null it shows nothing.
            if (cartDetail != null) {
                // Only recreated when the delete callback changes
                val onDelete = remember(onDeleteOrder) {
                    { cart: Cart -> onDeleteOrder(cart.id, cart.ecOrders) }
                }
                // A purchase click calls onDeleteOrder with that cart's id and its orders.
                CartShow(
                    modifier = Modifier.fillMaxWidth().background(AppColors.ListItemBackground),
                    cartDetail = cartDetail,
                    onClickRegisterGM = onCheckout,
                    onClickPurchase = onDelete
                )
            }
        }
    }
}
