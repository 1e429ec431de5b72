/*
 * Draws the order screen's sections with Compose: one product card, the amounts summary, each
 * item's notes and the footer note. Every section takes its data and an optional modifier and
 * keeps no state. Prices and counts are passed as format arguments to string resources, and all
 * text uses AppColors.text.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.PaymentMethod
import coil.compose.AsyncImage
import com.torvera.android.torvera_tv.R
import shop.OrderDetail
import shop.OrderItem
import theme.AppColors

// The order screen's sections (OrderScreen calls them).

/** One ordered product: its image, name, unit price and quantity, and its subtotal. */
object SalesItemCard {
    @Composable
    fun RenderItem(item: OrderItem, modifier: Modifier = Modifier) {
        // The row has 8dp of vertical padding, and the image and the text column are 12dp apart.
        Row(modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Coil loads the image from imageUrl. With a null contentDescription, accessibility
            // services skip the image.
            AsyncImage(model = item.imageUrl, contentDescription = null, modifier = Modifier.size(72.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(item.name, color = AppColors.text, fontSize = 16.sp)
                // unitPrice and quantity fill, in that order, the format arguments of
                // order_item_price_quantity.
                Text(stringResource(R.string.order_item_price_quantity, item.unitPrice, item.quantity), color = AppColors.text, fontSize = 14.sp)
                Text(stringResource(R.string.order_price, item.subtotalPrice), color = AppColors.text, fontSize = 14.sp)
            }
        }
    }
}

/** The order's amounts: subtotal, postage and total, with the payment method. */
object OrderSummary {
    @Composable
    fun RenderSummary(order: OrderDetail, modifier: Modifier = Modifier) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            SummaryRow(stringResource(R.string.order_subtotal), stringResource(R.string.order_price, order.subtotalPrice))
            SummaryRow(stringResource(R.string.order_postage), stringResource(R.string.order_price, order.postage))
            // The label gets totalQuantity as its format argument, and the value shows totalPrice.
            SummaryRow(stringResource(R.string.order_total, order.totalQuantity), stringResource(R.string.order_price, order.totalPrice))
            // Three payment methods have their own strings. Any other value of
            // app.live.PaymentMethod shows the fixed fallback text.
            SummaryRow(stringResource(R.string.order_payment_method), when (order.paymentMethod) {
                PaymentMethod.CREDIT_CARD -> stringResource(R.string.payment_credit_card)
                PaymentMethod.CVS_BANK_PAYMENT -> stringResource(R.string.payment_bank_transfer)
                PaymentMethod.PAYPAY -> stringResource(R.string.payment_paypay)
                else -> "不明"
            })
        }
    }

    @Composable
    private fun SummaryRow(label: String, value: String) {
        // weight(1f) gives the label the width that the value leaves, so a long label wraps
        // instead of pushing the value away.
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.padding(vertical = 2.dp)) {
            Text(label, color = AppColors.text, fontSize = 14.sp, modifier = Modifier.weight(1f))
            Text(value, color = AppColors.text, fontSize = 14.sp)
        }
    }
}

/** Each ordered product's shipping note and warning. */
@Composable
fun ItemListContent(items: ItemList, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // An empty list draws an empty column.
        items.value.forEach { item ->
            Text(item.name, color = AppColors.text, fontSize = 14.sp)
            // The shipping and warning lines are drawn only when their strings are non-empty, so
            // an item with neither shows just its name.
            if (item.shipping.isNotEmpty()) Text(item.shipping, color = AppColors.text, fontSize = 12.sp)
            if (item.warning.isNotEmpty()) Text(item.warning, color = AppColors.text, fontSize = 12.sp)
        }
    }
}

/** The note under the order, above the order button. */
@Composable
fun OrderFooter(modifier: Modifier = Modifier) {
    // The text is a single string resource, drawn in 12sp.
    Text(stringResource(R.string.order_footer_notice), modifier, color = AppColors.text, fontSize = 12.sp)
}
