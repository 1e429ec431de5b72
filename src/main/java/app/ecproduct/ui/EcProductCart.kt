/*
 * Lays out the product-rules list between a fixed header and a fixed cart button. Each row takes
 * its data from one rule in the view state. The numeric rule id flows out through the add and
 * detail callbacks, and the cart flows in to the cart button with its binding.
 */
package app.ecproduct.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.binding2.EcProductCartButtonBinding
import app.cart.ui.CartButton
import app.cart.ui2.ProductRuleSelectAction
import app.ui.ecproduct.EcProductRulesScreen
import com.torvera.android.torvera_tv.R
import components.AppHeader

/**
 * The older product-rules screen's body: the header (close terminates), the episode's product rules (a tap opens
 * the rule's detail, the add button puts one in the cart) and the cart button.
 */
@Composable
fun EcProductCart(
    viewState: EcProductRulesScreen.UiState,
    ecProductCartButtonBinding: EcProductCartButtonBinding,
    onEcOrder: (Int) -> Unit,
    navigateToEcProductDetail: (Int) -> Unit,
    navigateToCart: () -> Unit,
    terminate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to the whole column, so it sizes the header, list and cart
    // button together.
    Column(modifier) {
        // No back arrow is shown; close and back both end the screen through terminate.
        AppHeader(title = stringResource(R.string.ec_product_rules_title), showBackButton = false, onClose = terminate, onBack = terminate)
        // weight(1f) gives the list only the height left after the header and cart button, which
        // keeps the cart button pinned at the bottom.
        LazyColumn(Modifier.weight(1f)) {
            // One row per rule, in the order of viewState.ecProductRules, with no explicit keys.
            items(viewState.ecProductRules) { rule ->
                Row(Modifier.fillMaxWidth().clickable(onClick = ProductRuleSelectAction(navigateToEcProductDetail, rule)).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(rule.preferredName)
                        // The price line appears only when the rule has a price, which is filled
                        // into the string's placeholder.
                        rule.price?.let { Text(stringResource(R.string.ec_product_rule_price, it)) }
                    }
                    // The add button passes the rule's numeric id, while a tap elsewhere on the
                    // row opens the detail instead.
                    TextButton(onClick = { onEcOrder(rule.id) }) { Text(stringResource(R.string.ec_product_add_to_cart)) }
                }
            }
        }
        // The cart button redraws from viewState.cart on each recomposition.
        CartButton(viewState.cart, ecProductCartButtonBinding, onClick = navigateToCart)
    }
}
