package app.cart.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the image 16 dp from the parent's top, bottom and start. Because both vertical edges are
 * linked, the fixed-size image is centred vertically between them.
 */
object ProductNameConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        with(p1) {
            top.linkTo(parent.top, 16.dp)
            bottom.linkTo(parent.bottom, 16.dp)
            start.linkTo(parent.start, 16.dp)
        }
    }

}
