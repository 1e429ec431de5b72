package app.cart.ui

import android.view.View

/** The cart button's click (CartButton): hands the tap to its onClick, if any. */
class CartClickListener(private val onClick: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClick?.invoke()
    }
}

/** The V3 cart button's click (V3CartButton): hands the tap to its onClick, if any. */
class V3CartClickListener(private val onClick: (() -> Unit)?) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClick?.invoke()
    }
}
