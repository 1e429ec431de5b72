/*
 * Declares the order detail screen's state, its navigation contract and its composable body.
 * Content reads the view model's snapshot state, so any write to uiState recomposes it. The screen
 * also writes back itself, clearing the error id when the dialog is dismissed and the payment URL
 * once the router has it.
 */
package app.orderdetail

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.order.OrderScreen
import app.ui.dialog.ResourceAlertDialog
import app.ui.screen.ScreenContainer
import app.screen.ScreenState
import com.torvera.android.torvera_tv.R
import theme.AppColors
import shop.OrderDetail
import shop.PaymentUrl

object OrderDetailScreen {

    /**
     * The defaults describe a loaded screen with no order, no pending payment URL and no error.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loaded,
        val orderDetail: OrderDetail? = null,
        val paymentUrl: PaymentUrl? = null,
        @StringRes val errorMessageResourceId: Int? = null,
    )

    interface Router {

        fun terminate()

        fun openPaymentUrl(paymentUrl: PaymentUrl)
    }

    @Composable
    fun Content(
        viewModel: OrderDetailViewModel,
        router: Router,
        orderId: Int,
        modifier: Modifier = Modifier,
    ) {
        val uiState = viewModel.getUiState()

        // Retry reloads the same order id that the fragment passed in.
        ScreenContainer(
            modifier = modifier.fillMaxSize(),
            state = uiState.screenState,
            border = BorderStroke(0.5.dp, AppColors.border),
            onRetry = {
                viewModel.fetchSpecialShopOrderDetail(orderId)
            }
        ) {
            val uiStateNow = viewModel.getUiState()
            // The dialog stays up as long as an error resource id is set, and dismissing it copies
            // the current state with only that id cleared.
            uiStateNow.errorMessageResourceId?.also { errorMessageResourceId ->
                ResourceAlertDialog(
                    titleId = R.string.CartCompleted_Generic_Error,
                    messageId = errorMessageResourceId,
                    onDismiss = {
                        viewModel.uiState.value =
                            viewModel.uiState.value.copy(errorMessageResourceId = null)
                    }
                )
            }
            // The payment URL is a one-shot event: hand it to the router, then clear it.
            uiStateNow.paymentUrl?.also { paymentUrl ->
                router.openPaymentUrl(paymentUrl)
                viewModel.uiState.value = viewModel.uiState.value.copy(paymentUrl = null)
            }
            // Tapping an item requests this order's payment URL, which comes back through
            // paymentUrl above, while the order screen's retry leaves the screen instead.
            OrderScreen(
                order = viewModel.getUiState().orderDetail,
                index = orderId,
                onItemClick = { viewModel.getPaymentUrl(orderId) },
                onRetry = router::terminate,
            )
        }
    }
}
