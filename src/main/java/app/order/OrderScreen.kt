/*
 * Builds the final order confirmation screen from an OrderDetail that may be null. The screen has
 * a status-bar spacer, a fixed top bar, and a scrolling column. In that column a heading is
 * followed by one card per order item, the summary, the shipping address, the item list, a footer
 * and a submit button. Divider strips separate each section. The screen owns no state of its own:
 * it only reads the order and reports the back, close and submit actions through the caller's
 * callbacks.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.OrderTopBar
import extensions.contentArea
import shop.OrderDetail
import com.torvera.android.torvera_tv.R
import theme.AppColors

@Composable
fun OrderScreen(
    order: OrderDetail?,
    index: Int,
    modifier: Modifier = Modifier,
    onItemClick: ((Int) -> Unit)? = null,
    onRetry: (() -> Unit)? = null
) {
    // Nothing is shown until an order is available
    if (order == null) return

    // navigationBarsPadding keeps the submit button and the bottom of the content above the system
    // navigation bar.
    Column(
        modifier = modifier.navigationBarsPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        // Keeps the top bar clear of the status bar
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        // Both the back action and the close action are wired to onRetry. When onRetry is null,
        // the top bar receives null for both.
        OrderTopBar(
            title = stringResource(R.string.order_main_ttl),
            false,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(AppColors.background),
            onBack = onRetry,
            onClose = onRetry
        )
        // Scrollable content
        Column(
            modifier = Modifier
                .contentArea()
                .fillMaxWidth()
                .background(AppColors.background)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the start, top and end sides are padded. The bottom gap comes from the column's
            // 16dp spacedBy arrangement.
            Text(
                text = "注文内容の最終確認",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                start = 16.dp, top = 16.dp, end = 16.dp),
                color = AppColors.text,
                fontSize = 16.sp
            )
            OrderDivider()

            // Each item gets its own card followed by a divider, so the number of dividers grows
            // with the items. For example, two items give heading, divider, card, divider, card,
            // divider, and then the summary.
            order.orderItems.forEach { sale ->
                SalesItemCard.RenderItem(sale,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp))
                OrderDivider()
             }
            OrderSummary.RenderSummary(order, Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp))
            OrderDivider()
            AddressCard(order.shippingAddress,
                Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp))
            OrderDivider()
            // The same orderItems list is shown a second time here, wrapped in ItemList for
            // ItemListContent.
            ItemListContent(ItemList(order.orderItems),
                Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp))
            OrderDivider()
            OrderFooter(Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp))
            OrderDivider()
            // The index parameter is not used anywhere else. It is handed back unchanged on click.
            // With a null onItemClick the button still renders and is clickable, but the click
            // does nothing.
            Button(
                onClick = { onItemClick?.invoke(index) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(44.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.btn_background_order)
                )
            ) {
                Text(
                    text = stringResource(R.string.order_submit),
                    modifier = Modifier.padding(5.dp), color = colorResource(R.color.white))
            }
            // Because spacedBy also inserts 16dp before this spacer, the button ends up with 32dp
            // of space below it at the end of the scroll.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Draws a full-width 4dp strip in the divider colour. Any modifier passed in is applied before the
 * width, height and background.
 */
@Composable
fun OrderDivider(modifier: Modifier = Modifier) {
     Spacer(
         modifier = modifier
             .fillMaxWidth()
             .height(4.dp)
             .background(AppColors.divider)
     )
}
