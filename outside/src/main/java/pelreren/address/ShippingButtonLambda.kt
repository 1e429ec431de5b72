package pelreren.address

import A3.C_2
import F.o0_2
import Fd.q_2
import Gd.n_2
import O.E2_2
import W.h_2
import sd.o_2

object ShippingButtonLambda : n_2(3), q_2<o0_2, h_2, Int, o_2> {
    override fun f(scope: o0_2, composer: h_2, i: Int): o_2 {
        // Only skip when the inputs are unchanged and the composer allows skipping
        if ((i and 0x51) != 16 || !composer.t()) {
            // Unlike the text-only lambdas, this call passes a modifier and a color, with 48 and
            // 131064 in place of 0 and 131070.
            E2_2.b(
                C_2.n(R.string.ec_shipping_address_available_apps, composer),
                androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.e_2.a_2.a, 5),
                J0.b_2.a(2131100002, composer), 0L, null,
                null, null,
                0L, null, null,
                0L, 0, false,
                0, 0, null,
                null, composer, 48, 0,
                131064
            )
        } else {
            // Reached only when i and 0x51 equals 16: i = 16 lands here, while i = 17 gives 17 and
            // renders.
            composer.w()
        }
        return o_2.a
    }
}
