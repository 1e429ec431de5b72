package app.episode.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.binding2.CardItemBinding
import app.productcart.EpisodeEcProductRulesScreen.UiContents
import app.productcart.EpisodeEcProductRulesScreen.ViewItem
import app.screen.ScreenState
import com.torvera.android.torvera_tv.R
import components.AppHeader
import shop.V3Cart
import theme.AppColors

/**
 * EpisodeEcProductRulesScreen's content: an episode's products. The header
 * closes the screen, the cart button (the fragment's CardItemBinding) shows the cart and leads to it; below, the
 * view items in order: section headers, the products (a tap opens the product; minus and plus change the quantity
 * in the cart, from 0 to the product's maximum, while nothing is loading), the recipe cards' notes with the SCT and
 * shop-terms links, the empty text and the spacers.
 */
@Composable
fun EpisodeEcProductRulesIdleContent(
    screenState: ScreenState,
    uiContents: UiContents,
    cart: V3Cart?,
    v3CartProductCardBinding: CardItemBinding,
    modifier: Modifier = Modifier,
    onToggleSelectItem: (String, Int) -> Unit,
    onClickProduct: (String) -> Unit,
    onClickCart: () -> Unit,
    onClickSctTerms: () -> Unit,
    onClickSpecialShopTerms: () -> Unit,
    onBack: () -> Unit,
) {
    Column(modifier) {
        AppHeader(title = stringResource(R.string.episode_ec_products_title), showBackButton = false, onClose = onBack, onBack = onBack)
        AndroidView(
            factory = { v3CartProductCardBinding.root },
            modifier = Modifier.fillMaxWidth(),
            update = {
                v3CartProductCardBinding.setCart(cart)
                v3CartProductCardBinding.setListener { onClickCart() }
            },
        )
        LazyColumn(Modifier.fillMaxWidth()) {
            uiContents.viewItems.forEach { viewItem ->
                when (viewItem) {
                    is ViewItem.Header -> item { Text(viewItem.title, Modifier.padding(16.dp), color = AppColors.text, fontSize = 16.sp) }
                    is ViewItem.ProduceItems -> viewItem.items.forEach { p ->
                        item { ProductRow(p.id, p.name, p.price, p.maximumQuantity, uiContents, screenState, onToggleSelectItem, onClickProduct) }
                    }
                    is ViewItem.RecipeCards -> viewItem.recipeCards.forEach { p ->
                        item { ProductRow(p.id, p.name, p.price, p.maximumQuantity, uiContents, screenState, onToggleSelectItem, onClickProduct) }
                    }
                    is ViewItem.RecipeCardsNotes -> item { PagerHeaderItem(viewItem, onClickSctTerms, onClickSpecialShopTerms).invoke(this) }
                    ViewItem.Empty -> item { Text(stringResource(R.string.episode_ec_products_empty), Modifier.padding(16.dp), color = AppColors.secondaryText) }
                    is ViewItem.Spacer -> item { SpacerItem(viewItem).invoke(this) }
                }
            }
        }
    }
}

/** One product: its name and price (a tap opens it), and its quantity in the cart with minus and plus. */
@Composable
private fun ProductRow(
    id: String,
    name: String,
    price: Int,
    maximumQuantity: Int,
    uiContents: UiContents,
    screenState: ScreenState,
    onToggleSelectItem: (String, Int) -> Unit,
    onClickProduct: (String) -> Unit,
) {
    val quantity = uiContents.selectedItems[id] ?: uiContents.orderItems[id] ?: 0
    val idle = screenState == ScreenState.Loaded
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f).clickable { onClickProduct(id) }, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(name, color = AppColors.text, fontSize = 14.sp)
            Text(stringResource(R.string.order_price, price), color = AppColors.text, fontSize = 14.sp)
        }
        TextButton(onClick = { onToggleSelectItem(id, quantity - 1) }, enabled = idle && quantity > 0) { Text("−") }
        Text(quantity.toString(), color = AppColors.text, fontSize = 14.sp)
        TextButton(onClick = { onToggleSelectItem(id, quantity + 1) }, enabled = idle && quantity < maximumQuantity) { Text("+") }
    }
}
