/*
 * Renders the product rule detail page from the view model's current UiState and picks the product
 * screen or an error view by screen state. Product actions go to the view model and navigation
 * actions go to the router, so the composable holds no state of its own.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.binding2.CardItemBinding
import app.cart.ui.ErrorState
import shop.SpecialShopProduct
import shop.V3Cart
import app.screen.ScreenState

object EcProductRuleDetailScreen {

    /**
     * Navigation callbacks supplied by the host; the screen only calls them from lambdas and never
     * decides where they lead.
     */
    interface EcProductRuleDetailRouter {
        fun navigateToCart()
        fun navigateToTermsOfSpecialShopWebPage()
        fun navigateToSctWebPage()
        fun popBackStack()
    }

    /**
     * Immutable snapshot of the page that the view model replaces with copy() on each change;
     * screenState starts at Loading and selectedQuantity at 1.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val specialShopProduct: SpecialShopProduct? = null,
        val v3Cart: V3Cart? = null,
        val selectedQuantity: Int = 1,
        val isFirstFragmentInCurrentStack: Boolean = false,
        val shouldAnimateCartIcon: Boolean = false,
        val shouldShowErrorDialog: Boolean = false
    )

    @Composable
    fun Content(
        viewModel: EcProductRuleDetailViewModel,
        router: EcProductRuleDetailRouter,
        ecProductRuleId : Int,
        v3EcProductCartButtonBinding: CardItemBinding,
        modifier: Modifier = Modifier,
    ) {

        /**
         * Reading getUiState reads the backing Compose state, so a new UiState recomposes this
         * when; states other than the three matched draw nothing.
         */
        when (viewModel.getUiState.screenState) {
            is ScreenState.LoadingStateInstance, is ScreenState.ContentStateInstance -> {
                ProductDetailScreen.ProductScreen(
                    uiState = viewModel.getUiState,
                    productId = ecProductRuleId,
                    binding = v3EcProductCartButtonBinding,
                    navigateToCart = { router.navigateToCart() },
                    updateCart = viewModel::updateCart,
                    setSelectedQuantity = viewModel::setSelectedQuantity,
                    navigateToSctWebPage = { router.navigateToSctWebPage() },
                    navigateToTermsOfSpecialShopWebPage = { router.navigateToTermsOfSpecialShopWebPage() },
                    popBackStack = { router.popBackStack() },
                    secondPopBackStack = { router.popBackStack() },
                    modifier
                )
            }

            is ScreenState.ErrorStateInstance -> {

                // Retry sets Loading first and then refetches; getEcProductRuleDetail then sets
                // Loaded on success or Error on failure.
                ErrorState(
                    onRetry = {
                        viewModel.setScreenState(ScreenState.Loading)
                        viewModel.getEcProductRuleDetail(ecProductRuleId)
                    },
                    Modifier.fillMaxSize()
                )
            }
        }
    }

}
