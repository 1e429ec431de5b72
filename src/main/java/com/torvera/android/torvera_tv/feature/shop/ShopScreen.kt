package com.torvera.android.torvera_tv.feature.shop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sales.ui.SalesItemCard
import app.screen.ScreenStateContent
import kotlinx.coroutines.launch

/**
 * ShopFragment's content: the shop tab. The fragment's cart
 * button (its CardItemBinding) shows the page's cart and leads to the cart; below it the produce
 * items and the recipe cards, each leading to its program.
 */
@Composable
fun ShopScreen(backgroundColor: Color, fragment: ShopFragment) {
    // The fragment's own view model (same store, same key as its viewModels()).
    val viewModel = viewModel<ShopViewModel>(viewModelStoreOwner = fragment)
    val uiState = viewModel.uiState.value
    val onSelect = remember(fragment) { ItemSelectHandler(fragment.navigation) }
    ScreenStateContent.StateContent(
        screenState = uiState.screenState,
        color = backgroundColor,
        onRetry = { viewModel.viewModelScope.launch { viewModel.fetchShopPage() } },
        modifier = Modifier.fillMaxSize(),
    ) {
        val page = uiState.page
        Column(Modifier.fillMaxSize()) {
            AndroidView(
                factory = { fragment.binding.root },
                modifier = Modifier.fillMaxWidth(),
                update = {
                    fragment.binding.setCart(page?.cart)
                    val toCart = TerminateReference(0, fragment.navigation, ShopPage.ShopRouter::class.java, "navigateToCart", "navigateToCart()V", 0)
                    fragment.binding.setListener { toCart() }
                },
            )
            LazyColumn(Modifier.fillMaxSize()) {
                if (page != null) {
                    items(page.produceItems + page.cardItems) { item -> SalesItemCard(item, onClick = onSelect) }
                }
            }
        }
    }
}
