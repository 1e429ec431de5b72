package app.productcart

import O.K_2
import O.L_2
import O.m2_2
import kotlin.jvm.internal.Lambda

class CartScreenContent(private val cartFragment: CartFragment) : Lambda<Unit>(2), Function2<W.h_2, Int, Unit> {
    override fun invoke(p1: W.h_2, p2: Int) {
        if (p2.and(0xb) == 0x2 && p1.t()) {
            p1.w()
        } else {
            // Hosts CartButtonContent as inner content, which reads the fragment's arguments, view
            // model, router and binding when it runs.
            m2_2.a(
                androidx.compose.foundation.layout.g_2.c,
                null,
                (p1.I(L_2.a_5) as K_2).a(),
                0L,
                null,
                0.0f,
                e0.b_2.b(p1, 1111042174, CartButtonContent(cartFragment)),
                p1,
                0x180006,
                0x3a
            )
        }
    }
}
