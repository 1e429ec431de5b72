package app.cart.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sets the subtotal text 16 dp below the given reference and 8 dp above the parent's bottom,
 * right-aligned 16 dp from the parent's end; OrderItemCard passes the name ref.
 */
class ProductPriceConstraints(private val priceRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(priceRef.bottom, 16.dp)
            bottom.linkTo(parent.bottom, 8.dp)
            end.linkTo(parent.end, 16.dp)
        }
    }

}
