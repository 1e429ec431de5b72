/*
 * Defines the payment method screen: a router contract for leaving it, the UiState the view model
 * holds, and the composable that draws it. Body reads the state on each recomposition and shows an
 * error dialog whenever errorMessageResourceId is set. It then passes the state and callbacks to
 * SpecialShopScreen. Each payment button starts a coroutine in the view model's scope that posts
 * the payment for the cart. Only when that post reports success does the router move on to
 * completion.
 */
package app.hilt.fragment3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.res.stringResource
import app.common.ScreenScaffold
import app.live.PaymentMethod
import app.screen.ScreenState
import app.ui.dialog.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PaymentMethodScreen {

    interface PaymentMethodRouter {
        fun terminate()
        fun navigateToPaymentCompletion(cartId: Int)
        fun navigateToTermsOfSpecialShopWebPage()
    }

    /**
     * The defaults describe a loaded screen with no cart (-1), the agreement unchecked, both
     * optional payment methods disabled and no error.
     */
    @Immutable
    data class UiState(
        val screenState: ScreenState = ScreenState.Loaded,
        val cartId: Int = -1,
        val isAgreedWithTermsOfSpecialShop: Boolean = false,
        val isEnableBankPayment: Boolean = false,
        val isEnablePayPay: Boolean = false,
        val errorMessageResourceId: Int? = null,
    )

    @Composable
    fun Body(
        viewModel: PaymentMethodViewModel,
        router: PaymentMethodRouter,
        modifier: Modifier = Modifier
    ) {
        ScreenScaffold(
            screenState = viewModel.state.value.screenState,
            backgroundColor = Color.Black.copy(alpha = 0.5f),
            onBackClicked = {},
            content = {

                val errorMessageResourceId = viewModel.state.value.errorMessageResourceId
                if (errorMessageResourceId != null) {
                    // Confirming writes a copy with errorMessageResourceId set to null, and that
                    // state change is what hides the dialog on the next recomposition.
                    AlertDialog(
                        title = "",
                        confirmText = stringResource(2132017295),
                        message = stringResource(errorMessageResourceId),
                        confirmAction = {
                            viewModel.state.value = viewModel.state.value.copy(errorMessageResourceId = null)
                        },
                        dismissOnConfirm = false,
                    )
                }

                with(viewModel.state.value) {
                    // The payment callbacks read cartId from the view model's state at click time
                    // rather than from the captured receiver, so they see the latest value.
                    SpecialShopScreen(
                        uiState = this,
                        onClickCreditCard = {
                            postAndNavigateToPayment(viewModel, router, viewModel.state.value.cartId, PaymentMethod.CREDIT_CARD)
                        },
                        onClickBankPayment = {
                            postAndNavigateToPayment(viewModel, router, viewModel.state.value.cartId, PaymentMethod.CVS_BANK_PAYMENT)
                        },
                        onClickPayPay = {
                            postAndNavigateToPayment(viewModel, router, viewModel.state.value.cartId, PaymentMethod.PAYPAY)
                        },
                        onClickCheckBox = viewModel::setAgreedStatus,
                        onClickTermsOfSpecialShop = router::navigateToTermsOfSpecialShopWebPage,
                        onTerminate = router::terminate,
                    )
                }
            },
            modifier = modifier.fillMaxSize(),
        )
    }

    private fun postAndNavigateToPayment(
        viewModel: PaymentMethodViewModel,
        router: PaymentMethodRouter,
        cartId: Int,
        paymentMethod: PaymentMethod,
    ) {
        // Launched in viewModelScope, so the request is not tied to recomposition of Body but is
        // cancelled when the view model is cleared. Each click starts its own request.
        viewModel.viewModelScope.launch {
            val isSuccess = withContext(Dispatchers.Main) {
                viewModel.postEcPayment(
                    orderId = cartId,
                    paymentMethod = paymentMethod,
                )
            }
            // On a false result no router call is made and the screen stays where it is.
            if (isSuccess) {
                // Reads cartId again from state instead of using the cartId parameter passed in.
                router.navigateToPaymentCompletion(viewModel.state.value.cartId)
            }
        }
    }

}
