package app.cart.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the quantity row 16 dp below the given reference, start-aligned with it, and 8 dp above
 * the parent's bottom; OrderItemCard passes the name text's ref.
 */
class ProductActionConstraints(private val productRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(productRef.bottom, 16.dp)
            bottom.linkTo(parent.bottom, 8.dp)
            start.linkTo(productRef.start)
        }
    }

}
