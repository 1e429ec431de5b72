package pelreren.address

import A3.C_2
import Fd.p_2
import Gd.n_2
import O.E2_2
import W.h_2
import sd.o_2

object ShippingLambda06 : n_2(2), p_2<h_2, Int, o_2> {
    override operator fun invoke(composer: h_2, changed: Int): o_2 {
        // Only skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 11) != 2 || !composer.t()) {
            // The last name text is looked up through the composer each time this branch runs.
            E2_2.b(
                C_2.n(R.string.ec_shipping_address_last_name, composer), null,
                0L, 0L, null, null,
                null, 0L, null,
                null, 0L, 0,
                false, 0, 0, null,
                null, composer, 0, 0,
                131070
            )
        } else {
            // Reached only when changed and 11 equals 2: changed = 2 lands here, while changed = 3
            // gives 3 and renders.
            composer.w()
        }
        return o_2.a
    }
}
