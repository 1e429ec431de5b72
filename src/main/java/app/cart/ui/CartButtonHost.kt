/*
 * Wraps a data-bound cart button view for use in Compose and shakes its cart icon whenever the
 * cart passed in differs from the one last bound. The factory block binds the initial cart and a
 * click listener once and hands back the binding's root view. After that, each update compares the
 * binding's cart with the new parameter using equals. Only on a mismatch does it rebind and play
 * the shake, so recompositions with an equal cart leave the icon still.
 */
package app.cart.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.binding2.EcProductCartButtonBinding
import com.torvera.android.torvera_tv.core.data.model.Cart

/**
 * カートボタン
 */
@Composable
@Suppress("FunctionName")
fun CartButton(
    cart: Cart?,
    ecProductCartButtonBinding: EcProductCartButtonBinding,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Box(modifier = modifier) {
        // Factory runs once when the view is created. Binding the cart here makes the update that
        // follows see an equal cart, so the first display does not shake. The listener is bound
        // only here, with the onClick of that first composition.
        AndroidView(factory = {
            ecProductCartButtonBinding.setCart(cart)
            ecProductCartButtonBinding.setListener(CartClickListener(onClick))
            ecProductCartButtonBinding.root
        }, modifier = Modifier.height(60.dp).fillMaxWidth(), update = {
            // カートの内容が変わったらアイコンを揺らす
            if (ecProductCartButtonBinding.cart != cart) {
                // Rebinding before animating means the next update compares against this cart, so
                // the same cart arriving again does not restart the shake.
                ecProductCartButtonBinding.setCart(cart)
                val cartIconImageView = ecProductCartButtonBinding.cartIcon
                // Six segments move the icon 0 → -30 → 20 → -15 → 10 → -5 → 0 px, so each swing is
                // smaller than the last. Their durations grow from 10 to 210 ms, 560 ms in all,
                // and the icon ends back at rest.
                val objectAnimatorList = listOf(
                    ObjectAnimator.ofFloat(
                        cartIconImageView, "translationX",
                        0.0f, -30.0f
                    ).setDuration(10L),
                    ObjectAnimator.ofFloat(
                        cartIconImageView, "translationX",
                        -30.0f, 20.0f
                    ).setDuration(30L),
                    ObjectAnimator.ofFloat(
                        cartIconImageView, "translationX",
                        20.0f, -15.0f
                    ).setDuration(60L),
                    ObjectAnimator.ofFloat(
                        cartIconImageView, "translationX",
                        -15.0f, 10.0f
                    ).setDuration(100L),
                    ObjectAnimator.ofFloat(
                        cartIconImageView, "translationX",
                        10.0f, -5.0f
                    ).setDuration(150L),
                    ObjectAnimator.ofFloat(
                        cartIconImageView, "translationX",
                        -5.0f, 0.0f
                    ).setDuration(210L)
                )
                val animatorSet = AnimatorSet()
                // playSequentially starts each animator only after the previous one ends, so the
                // segments join into one continuous swing.
                animatorSet.playSequentially(objectAnimatorList)
                animatorSet.start()
            }
        })
    }
}
