/*
 * Draws the order detail screen from two sources: the view model's UiState, which holds the
 * fetched detail and the load state, and a live order flow from the repository, which decides
 * whether the status graphic appears. Fetch results reach the screen through the observable
 * uiState, so replacing that value recomposes the screen. On Error, a retry action relaunches the
 * fetch in the view model's scope, and that fetch writes back into the same uiState.
 */
package purchasehistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.cart.ui.ErrorState
import app.live.cafe.LiveCafeOrder
import app.screen.ScreenState
import kotlinx.coroutines.launch
import shop.LiveCafeOrderDetail

object LiveCafeOrderDetailScreen {
    @Composable
    fun OrderDetailScreen(
        viewModel: OrderDetailViewModel,
        liveCafeOrderId: String,
        modifier: Modifier = Modifier
    ) {
        // Starting from null keeps the status graphic hidden until the repository flow emits an
        // order.
        val liveCafeOrderState by
                viewModel.liveCafeRepository.observeLiveCafeOrder(liveCafeOrderId).collectAsState(initial = null)

        val uiState by viewModel.uiState

        when (uiState.screenState) {
            ScreenState.Loading,
            ScreenState.Loaded -> {
                // Loading still renders content, so a refetch keeps the previous detail on screen;
                // before the first success orderDetail is null and nothing is drawn.
                OrderDetailContent(uiState, liveCafeOrderState, modifier)
            }
            ScreenState.Error -> {
                ErrorState(
                    onRetry = FetchOrderDetailAction(viewModel, liveCafeOrderId),
                    modifier = Modifier.fillMaxSize()
                )
            }
            else -> {
                /* nop */
            }
        }
    }

    @Composable
    fun OrderDetailContent(
        uiState: UiState,
        liveCafeOrderState: LiveCafeOrder?,
        modifier: Modifier = Modifier
    ) {
        // A null detail ends composition here with an empty screen, which covers the first Loading
        // pass.
        val orderDetail = uiState.orderDetail ?: return

        Column(modifier.background(AppColors.ScreenBackground)) {
            showOrderDetail(order = orderDetail.order, modifier = Modifier.fillMaxWidth())

            // The status block, with its 32dp gap, appears only while the observed live order is
            // non-null.
            if (liveCafeOrderState != null) {
                Spacer(Modifier.height(32.dp))
                LiveCafeOrderStatus(
                    modifier =
                        Modifier.height(150.dp)
                            .align(Alignment.CenterHorizontally)
                )
            }

            Spacer(Modifier.height(32.dp))
            GuestCountRow(
                count = orderDetail.guestCount,
                modifier = Modifier.fillMaxWidth()
                        .background(AppColors.SectionBackground)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
            )

            // Separator between guest count and items
            Spacer(Modifier.height(1.dp))

            // Order items
            for (orderItem in orderDetail.orderItems) {
                // Each item is followed by a 1dp spacer, so items look separated by thin gaps of
                // the column background.
                PurchasedItemView(orderItem, Modifier.fillMaxWidth())
                // Separator between items
                Spacer(Modifier.height(1.dp))
            }

            TotalAmountRow(orderDetail.totalPrice, Modifier.fillMaxWidth())
        }
    }

    /**
     * Keeping the detail beside the state lets Loading and Error carry the last good detail
     * forward.
     */
    data class UiState(
        val orderDetail: LiveCafeOrderDetail? = null,
        val screenState: ScreenState = ScreenState.Loading,
    )

    /**
     * As a class implementing a function type, this gives the retry callback a concrete type that
     * holds the view model and id.
     */
    private class FetchOrderDetailAction(val viewModel: OrderDetailViewModel, val id: String) :
            () -> Unit {
        override fun invoke() {
            // Launching in viewModelScope lets the retry outlive the composable that triggered it.
            viewModel.viewModelScope.launch { viewModel.fetchOrderDetail(id) }
        }
    }
}
