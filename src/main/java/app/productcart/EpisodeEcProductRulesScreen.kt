/*
 * Describes the episode product list screen: the navigation callbacks, the UI state model and the
 * composable that renders it. Content reads UiState from the view model and passes the screen
 * state to ScreenStateContent together with a retry action. The loaded content gets the UiContents
 * and the cart. Item selection goes back to the view model. Every navigation request goes to the
 * Router.
 */
package app.productcart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.episode.ui3.EpisodeEcProductRulesIdleContent
import app.screen.ScreenState
import app.screen.ScreenStateContent
import app.screen.ThemeColors
import shop.RecipeCardProduct
import shop.SpecialShopProduct
import shop.User
import shop.V3Cart
import app.binding2.CardItemBinding

/**
 * エピソードの商品一覧画面
 */
object EpisodeEcProductRulesScreen {

    /**
     * The screen hands these methods to the loaded content as method references, so the
     * implementer decides where each one leads.
     */
    interface Router {
        fun popBackStack()
        fun navigateToProductDetail(productId: String)
        fun navigateToCart()
        fun navigateToSctWebPage()
        fun navigateToTermsOfSpecialShopWebPage()
    }

    /**
     * screenState defaults to Loaded, so before any fetch finishes the screen shows an empty list
     * rather than a spinner.
     */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loaded,
        val viewer: User? = null,
        val cart: V3Cart? = null,
        val content: UiContents = UiContents()
    )

    /**
     * Both maps are keyed by product id and hold quantities. The mutable defaults are exposed only
     * as read-only Map, and the view model replaces them with new maps instead of changing them.
     */
    data class UiContents(
        val viewItems: List<ViewItem> = listOf(),
        val selectedItems: Map<String, Int> = mutableMapOf(),
        val orderItems: Map<String, Int> = mutableMapOf(),
    )

    /**
     * Rows are shown in list order, and the view model's buildViewItems decides that order.
     */
    sealed class ViewItem {
        data class ProduceItems(val items: List<SpecialShopProduct>) : ViewItem()
        data class RecipeCards(val recipeCards: List<RecipeCardProduct>) : ViewItem()
        /**
         * The view model fills both notes from the first recipe card only. Either note can be
         * null.
         */
        data class RecipeCardsNotes(
            val shippingInfo: String?,
            val warningInfo: String?
        ) : ViewItem()

        data class Header(val title: String) : ViewItem()
        data object Empty : ViewItem()
        data class Spacer(val height: Int) : ViewItem()
    }


    @Composable
    fun Content(
        episodeId: String,
        viewModel: EpisodeEcProductRulesViewModel,
        router: Router,
        v3EcProductCartButtonBinding: CardItemBinding,
        modifier: Modifier = Modifier,
    ) {
        // Reading the state's value during composition makes this recompose whenever the view
        // model assigns a new UiState.
        val uiState = viewModel.getUiState()
        val filledModifier = modifier.then(Modifier.fillMaxSize())
        // Retry re-runs the same fetch for this episode. That fetch also clears any
        // selected and ordered quantities.
        ScreenStateContent.StateContent(
            uiState.screenState,
            ThemeColors.shadow.copy(alpha = 0.5f),
            { viewModel.fetchEcProductRules(episodeId) },
            filledModifier
        ) {
            // onToggleSelectItem reaches updateSelectedItem, which switches screenState to Loading
            // before the cart update starts.
            EpisodeEcProductRulesIdleContent(
                screenState = uiState.screenState,
                uiContents = uiState.content,
                cart = uiState.cart,
                v3CartProductCardBinding = v3EcProductCartButtonBinding,
                modifier = Modifier.fillMaxSize(),
                onToggleSelectItem = viewModel::updateSelectedItem,
                onClickProduct = router::navigateToProductDetail,
                onClickCart = router::navigateToCart,
                onClickSctTerms = router::navigateToSctWebPage,
                onClickSpecialShopTerms = router::navigateToTermsOfSpecialShopWebPage,
                onBack = router::popBackStack
            )
        }
    }

}
