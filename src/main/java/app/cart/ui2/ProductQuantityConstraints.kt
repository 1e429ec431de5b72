package app.cart.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Makes the name text span from 16 dp right of the given reference to 16 dp before the parent's
 * end, with OrderItemCard passing the image ref. fillToConstraints sets the width to exactly that
 * gap, so a long name wraps instead of overlapping.
 */
class ProductQuantityConstraints (val quantityRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top, 16.dp)
            start.linkTo(quantityRef.end, 16.dp)
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
        }
    }

}
