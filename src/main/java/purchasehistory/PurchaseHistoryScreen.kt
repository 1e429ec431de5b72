/*
 * Renders the purchase-history list from the view model. A state wrapper picks the loading, error
 * or content view from the screen state, and the content shows the first-page orders followed by
 * any paged orders. Reading uiState.value inside composables subscribes them, so each state write
 * in the view model recomposes the screen. When the first page is empty, a centered no-orders
 * message replaces the list.
 */
package purchasehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.torvera.android.torvera_tv.R
import app.screen.ScreenState
import app.screen.ScreenStateContent
import theme.BackgroundColor
import theme.TextColor
import shop.LiveCafeOrder

object PurchaseHistoryScreen {
    /**
     * Snapshot written whole by the view model; orders holds only the first page, and later pages
     * come from the paging flow.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val orders: List<LiveCafeOrder> = emptyList(),
    )

    fun interface OrderSelectCallback {
        fun onOrderSelected(orderId: String)
    }

    @Composable
    fun Content(
        viewModel: LiveCafePurchaseHistoryViewModel,
        onItemClick: (LiveCafeOrder) -> Unit,
        onRetryClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Reading the MutableState here ties recomposition to every state change, including
        // Loading to Loaded.
        val screenState = viewModel.uiState.value.screenState

        ScreenStateContent.StateContent(
            screenState = screenState,
            color = BackgroundColor,
            onRetry = remember(onRetryClick) { { onRetryClick() } },
            modifier = modifier,
        ) {
            // The paging flow only exists once the first page reported a next page.
            val pagingItems = viewModel.ordersFlow?.collectAsLazyPagingItems()
            ScreenContentBody(
                uiState = viewModel.uiState.value,
                pagingItems = pagingItems,
                onItemClick = onItemClick,
            )
        }
    }

    @Composable
    fun ScreenContentBody(
        uiState: UiState,
        pagingItems: LazyPagingItems<LiveCafeOrder>?,
        onItemClick: ((LiveCafeOrder) -> Unit)? = null,
    ) {
        // Emptiness is judged from the first page alone, and paged items are not shown in this
        // branch.
        if (uiState.orders.isEmpty()) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(BackgroundColor),
            ) {
                Text(
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 16.dp),
                    text = stringResource(R.string.no_order_info),
                    color = TextColor,
                    fontSize = 14.sp,
                )
            }
        } else {
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(BackgroundColor),
                state = rememberLazyListState(),
            ) {
                // Leading gap so the first order sits 16dp below the top; each order then adds its
                // own trailing 16dp spacer.
                item {
                    Spacer(Modifier.height(16.dp))
                }
                items(uiState.orders) { order ->
                    showOrderDetail(
                        order = order,
                        onSelect = onItemClick,
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // Paged rows follow the first-page rows; with five first-page orders, the first
                // paged order is the seventh list item after the top spacer.
                pagingItems?.let { pagingItems ->
                    items(pagingItems.itemCount) { index ->
                        val order = pagingItems[index]
                        // Indexing pagingItems asks the pager to load around that index and yields
                        // null for a slot not yet loaded, which renders nothing.
                        order?.let {
                            showOrderDetail(
                                order = it,
                                onSelect = onItemClick,
                            )
                            Spacer(Modifier.height(16.dp))
                        }
                    }
                }
            }
        }
    }
}
