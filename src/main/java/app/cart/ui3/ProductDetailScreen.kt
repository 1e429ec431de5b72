/*
 * Lays out the special-shop product page in one column: a header, the cart bar hosted from a view
 * binding, and, once uiState holds a product, a scrolling body. The body shows each image URL, the
 * texts, a read-only quantity field with a dropdown filled by ExposedDropdownContent, an
 * add-to-cart button and two text links. The selected quantity lives in uiState and changes only
 * through setSelectedQuantity. The composable itself remembers only the dropdown's expanded and
 * focused flags.
 */
package app.cart.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.binding2.CardItemBinding
import app.screen.ScreenState
import coil.compose.AsyncImage
import com.torvera.android.torvera_tv.R
import components.AppHeader
import theme.AppColors

/**
 * EcProductRuleDetailScreen's content: a special-shop product's
 * page. The header closes it, the cart button (the fragment's CardItemBinding) shows the cart and
 * leads to it; below, the product's images and texts, the quantity (1 to its maximum) and the button
 * that puts that quantity in the cart, and the links to the shop's terms and the SCT notice.
 */
object ProductDetailScreen {
    /**
     * The opt-in is needed for ExposedDropdownMenuBox. Every action leaves through a callback; the
     * composable neither navigates nor changes the cart itself.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ProductScreen(
        uiState: EcProductRuleDetailScreen.UiState,
        productId: Int,
        binding: CardItemBinding,
        navigateToCart: () -> Unit,
        updateCart: (Int) -> Unit,
        setSelectedQuantity: (Int) -> Unit,
        navigateToSctWebPage: () -> Unit,
        navigateToTermsOfSpecialShopWebPage: () -> Unit,
        popBackStack: () -> Unit,
        secondPopBackStack: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val product = uiState.specialShopProduct
        Column(modifier) {
            // When isFirstFragmentInCurrentStack is true, the header is told not to show its back
            // button, so only onClose remains. A null product gives an empty title.
            AppHeader(
                title = product?.name.orEmpty(),
                showBackButton = !uiState.isFirstFragmentInCurrentStack,
                onClose = secondPopBackStack,
                onBack = popBackStack,
            )
            // factory returns the binding's existing root instead of inflating a new view. update
            // runs after it and again whenever the uiState it reads changes, pushing the current
            // cart and a fresh listener that calls navigateToCart.
            AndroidView(
                factory = { binding.root },
                modifier = Modifier.fillMaxWidth(),
                update = {
                    binding.setCart(uiState.v3Cart)
                    binding.setListener { navigateToCart() }
                },
            )
            // Without a product, only the header and cart bar show; return@Column ends the outer
            // Column's content early.
            if (product == null) return@Column
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Draws one full-width 240 dp image per URL in list order; an empty list shows no
                // images.
                product.imageUrls.forEach { url ->
                    AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxWidth().height(240.dp))
                }
                Text(product.name, color = AppColors.text, fontSize = 18.sp)
                // The price is the format argument of the order_price string resource.
                Text(stringResource(R.string.order_price, product.price), color = AppColors.text, fontSize = 16.sp)
                Text(product.summary, color = AppColors.text, fontSize = 14.sp)
                Text(product.description, color = AppColors.text, fontSize = 14.sp)
                Text(product.shipping, color = AppColors.secondaryText, fontSize = 12.sp)

                // These flags survive recomposition but reset when this branch leaves composition,
                // for example when product becomes null.
                val expanded = remember { mutableStateOf(false) }
                val focused = remember { mutableStateOf(false) }
                val focusManager = LocalFocusManager.current
                ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                    // The field is read-only and onValueChange is IgnoreStringAction, so typing
                    // cannot change it; the text always mirrors uiState.selectedQuantity.
                    TextField(
                        value = uiState.selectedQuantity.toString(),
                        onValueChange = IgnoreStringAction,
                        readOnly = true,
                        label = { Text(stringResource(R.string.product_quantity)) },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
                        modifier = Modifier.fillMaxWidth().onFocusChanged(FocusStateListener(focused)),
                    )
                    // Dismissal goes through ResetExpandedAction, which gets the focus manager and
                    // the expanded flag. ExposedDropdownContent gets the same pair along with the
                    // product and setSelectedQuantity.
                    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = ResetExpandedAction(focusManager, expanded)) {
                        ExposedDropdownContent(product, setSelectedQuantity, focusManager, expanded)
                    }
                }
                // updateCart receives the productId parameter, not the quantity. The button is
                // enabled only while screenState is Loaded, so any other state disables it.
                Button(
                    onClick = { updateCart(productId) },
                    enabled = uiState.screenState == ScreenState.Loaded,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.product_add_to_cart))
                }
                // Both links only hand off to their navigation callbacks.
                TextButton(onClick = navigateToTermsOfSpecialShopWebPage) { Text(stringResource(R.string.special_shop_terms_of_use)) }
                TextButton(onClick = navigateToSctWebPage) { Text(stringResource(R.string.label_for_sct)) }
            }
        }
    }
}
