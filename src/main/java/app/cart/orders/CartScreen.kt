/*
 * Renders the cart screen from a CartViewModel: a status-bar-height spacer, then content gated by
 * the screen state. That content holds an error dialog, a quantity-limit dialog, and either an
 * empty-cart message or the order list. Screen reads viewModel.state.value for every decision,
 * starts all view model work in viewModelScope and routes navigation through the Navigator.
 * CartContent keeps no state; it receives the UiState and callbacks and picks between the empty
 * message and a LazyColumn filled by CartLazyListContent.
 */
package app.cart.orders

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.dialog.MessageDialog
import app.live.EventStatus as EcProductRuleStatus
import app.text.bold
import app.text.textStyle
import app.ui.AppTextStyle
import app.screen.ScreenStateContent.StateContent as ScreenContent
import app.screen.ScreenState
import app.ui.StatusBarColor
import com.torvera.android.torvera_tv.R
import com.torvera.android.torvera_tv.core.data.model.CartDetail
import com.torvera.android.torvera_tv.core.data.model.EcOrderEntity
import kotlinx.coroutines.launch

object CartScreen {

    /**
     * Snapshot the screen reads; it starts as Loading with no cart and no error, and is changed by
     * copying, as the error dialog does when it clears errorMessageResourceId.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val cartDetail: CartDetail? = null,
        @StringRes val errorMessageResourceId: Int? = null
    )

    /**
     * Navigation targets the screen calls into; the screen performs no navigation itself.
     */
    interface Navigator {
        fun terminate()
        fun navigateToLanvaTia()
        fun navigateToPaymentMethod(id: Int, ecOrderList: List<EcOrderEntity>)
    }

    @Composable
    fun Screen(
        viewModel: CartViewModel,
        router: Navigator,
        modifier: Modifier = Modifier
    ) {
        Column(modifier.fillMaxSize()) {
            // Fills the status bar inset height with StatusBarColor so the content below starts
            // under the system bar.
            Spacer(
                Modifier
                    .windowInsetsTopHeight(WindowInsets.statusBars)
                    .fillMaxWidth()
                    .background(StatusBarColor, RectangleShape)
            )
            // Retry reloads through getCartDetailCoroutine launched in viewModelScope, so the
            // request is tied to the view model's lifetime rather than this composition.
            ScreenContent(
                screenState = viewModel.state.value.screenState,
                color = Color.Black.copy(alpha = 0.5f),
                onRetry = { viewModel.viewModelScope.launch { viewModel.getCartDetailCoroutine() } },
                modifier = Modifier.fillMaxSize()
            ) {
                val errorMessageResourceId = viewModel.state.value.errorMessageResourceId
                // Orders that exceed their rule's quantity limit or whose rule is not open
                val ecOrders = viewModel.state.value.cartDetail?.cart?.ecOrders?.filterNot { ecOrder ->
                    ecOrder.quantity <= (ecOrder.ecProductRule?.maximumQuantity ?: 0) &&
                        ecOrder.ecProductRule?.saleStatus == EcProductRuleStatus.OPENED
                }
                if (errorMessageResourceId != null) {
                    // Not cancelable, so only confirming closes it; confirm writes a copy of the
                    // state with the id cleared, which makes the condition above false on the next
                    // read.
                    MessageDialog(
                        R.string.error_dialog_title,
                        viewModel.state.value.errorMessageResourceId!!,
                        onConfirm = {
                            viewModel.state.value = viewModel.state.value.copy(errorMessageResourceId = null)
                        },
                        cancelable = false
                    )
                }
                // Only the first remaining order's rule drives this dialog. For example, quantity
                // 3 with maximumQuantity 2 keeps the order in the list. An order with no rule is
                // also kept, since its limit falls back to 0 and its status is not OPENED, but it
                // then shows no dialog because its rule is null.
                if (!ecOrders.isNullOrEmpty()) {
                    val ecProductRule = ecOrders.first().ecProductRule
                    if (ecProductRule != null) {
                        // Confirming deletes by the rule's id, not the order's id, through
                        // deleteEcOrderCoroutine in viewModelScope.
                        MessageDialog(
                            title = stringResource(id = R.string.ec_product_limit_title),
                            message = LocalContext.current.getString(
                                R.string.ec_product_limit_message,
                                ecProductRule.ecProduct?.name ?: ""
                            ),
                            onConfirm = { viewModel.viewModelScope.launch { viewModel.deleteEcOrderCoroutine(ecProductRule.id) } }
                        )
                    }
                }
                // Quantity changes go through putEcOrder with a delta of +1 or -1, and delete
                // through deleteEcOrderCoroutine, each launched in viewModelScope.
                CartContent(
                    state = viewModel.state.value,
                    onLanvaTia = {
                        router.navigateToLanvaTia()
                    },
                    onNavigatePayment = { id, order ->
                        router.navigateToPaymentMethod(id, order)
                    },
                    onIncrement = { id -> viewModel.viewModelScope.launch { viewModel.putEcOrder(id, 1) } },
                    onDecrement = { id -> viewModel.viewModelScope.launch { viewModel.putEcOrder(id, -1) } },
                    onDelete = { id -> viewModel.viewModelScope.launch { viewModel.deleteEcOrderCoroutine(id) } },
                    onTerminate = {
                        router.terminate()
                    }
                )
            }
        }
    }

    @Composable
    internal fun CartContent(
        state: UiState,
        onLanvaTia: () -> Unit,
        onNavigatePayment: (id: Int, List<EcOrderEntity>) -> Unit,
        onIncrement: (id: Int) -> Unit,
        onDecrement: (id: Int) -> Unit,
        onDelete: (id: Int) -> Unit,
        onTerminate: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Only a cart whose order list exists and is empty shows this message; a null detail, cart
        // or list falls through to the list branch. Tapping the text ends the screen via
        // onTerminate.
        if(state.cartDetail?.cart?.ecOrders?.isEmpty() == true){
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clickable { onTerminate() },
                    text = stringResource(id = R.string.error_retry_title),
                    style = bold(textStyle(AppTextStyle.Body))
                )
            }
        }else{
            LazyColumn(modifier = modifier.fillMaxSize()) {
                // The result of CartLazyListContent is called with this LazyListScope, which is
                // where the rows are emitted.
                CartLazyListContent(
                    cartState = state,
                    onRetry = onTerminate,
                    onItemClick = onIncrement,
                    onItemDelete = onDecrement,
                    onItemQuantityChange = onDelete,
                    onCheckout = onLanvaTia,
                    onDeleteOrder = onNavigatePayment
                )(this)
            }
        }
    }

    @Composable
    fun GrayBackground(modifier: Modifier = Modifier) {
        // A 4 dp full-width light gray band, drawn as a Divider.
        Divider(
            modifier = modifier.fillMaxWidth().height(4.dp),
            color = Color(0xFFF5F5F5)
        )
    }
}
