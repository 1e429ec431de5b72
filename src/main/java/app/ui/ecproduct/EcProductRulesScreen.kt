/*
 * Renders the product rules screen. ScreenStateContent switches on the view model's screenState,
 * and its content draws EcProductCart, wired to the view model for ordering and to the router for
 * navigation. UiState is the one state object the view model replaces by copy. A non-null
 * errorMessageResourceId adds an error dialog on top of the cart until it is dismissed.
 */
package app.ui.ecproduct

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.binding2.EcProductCartButtonBinding
import app.ecproduct.ui.EcProductCart
import app.ui.dialog.ResourceAlertDialog
import com.torvera.android.torvera_tv.core.data.model.Cart
import com.torvera.android.torvera_tv.core.data.model.EcProductRule
import androidx.compose.ui.graphics.Color
import app.screen.ScreenState
import com.torvera.android.torvera_tv.R
import screenstate.ScreenStateContent

object EcProductRulesScreen {
    @Composable
    fun EcProductRulesContent(
        viewModel: EcProductRulesViewModel,
        router: EcProductRulesRouter,
        retryCount: Int,
        ecProductCartButtonBinding: EcProductCartButtonBinding,
        modifier: Modifier = Modifier,
    ) {
        // Retry reloads the list with the same retryCount the caller passed in, so every retry
        // sends an unchanged value to the repository.
        ScreenStateContent(
            screenState = viewModel.uiState.screenState,
            backgroundColor = Color.Black.copy(alpha = 0.5f),
            retry = { viewModel.getEcProductRuleList(retryCount) },
            modifier = modifier.fillMaxSize()
        ) {
            val uiState = viewModel.uiState
            // The dialog shows while errorMessageResourceId is non-null. Dismissing writes a copy
            // with it cleared, which recomposes the screen without the dialog.
            uiState.errorMessageResourceId?.let {
                ResourceAlertDialog(
                    titleResourceId = R.string.ec_token_error_title,
                    contentResourceId = it,
                    onDismiss = {
                        viewModel.uiState = viewModel.uiState.copy(
                            errorMessageResourceId = null,
                        )
                    },
                    cancelable = false,
                )
            }

            // The cart is drawn even while the dialog is up. Order taps go to putEcOrder with the
            // product id, and the navigation callbacks pass straight through to the router.
            EcProductCart(
                viewState = uiState,
                ecProductCartButtonBinding = ecProductCartButtonBinding,
                onEcOrder = viewModel::putEcOrder,
                navigateToEcProductDetail = router::navigateToEcProductDetail,
                navigateToCart = router::navigateToCart,
                terminate = router::terminate,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    /**
     * The defaults describe the state before the first load: Loading, no rules, no cart and no
     * error.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val ecProductRules: List<EcProductRule> = emptyList(),
        val cart: Cart? = null,
        val errorMessageResourceId: Int? = null,
    )

    interface EcProductRulesRouter {
        fun navigateToCart()
        fun navigateToEcProductDetail(ecProductId: Int)
        fun terminate()
    }
}
