package com.torvera.android.torvera_tv.feature.shop

import app.screen.ScreenState

/**
 * The shop tab page, its routes and its state, as ShopFragment, ShopNavigator, ItemSelectHandler and
 * TerminateReference use them.
 */
object ShopPage {
    interface ShopRouter {
        fun navigateToProduct(programId: String)
        fun navigateToCart()
    }

    /** The shop page (cart, produce items, recipe cards) once fetched, and the screen's phase. */
    data class UiState(
        val screenState: ScreenState = ScreenState.Loading,
        val page: shop.ShopPage? = null,
    )
}
