package app.cart.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.binding2.CardItemBinding
import shop.V3Cart

/**
 * カートボタン
 */
@Composable
@Suppress("FunctionName")
fun V3CartButton(
    cart: V3Cart?,
    v3EcProductCartButtonBinding: CardItemBinding,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Box(modifier = modifier) {
        // The factory runs once per view, so update also rebinds the listener with the current
        // onClick. Update rebinds the cart and the listener, with no shake animation.
        AndroidView(factory = {
            v3EcProductCartButtonBinding.setCart(cart)
            v3EcProductCartButtonBinding.setListener(V3CartClickListener(onClick))
            v3EcProductCartButtonBinding.root
        }, modifier = Modifier.height(60.dp).fillMaxWidth(), update = {
            v3EcProductCartButtonBinding.setCart(cart)
            v3EcProductCartButtonBinding.setListener(V3CartClickListener(onClick))
        })
    }
}
