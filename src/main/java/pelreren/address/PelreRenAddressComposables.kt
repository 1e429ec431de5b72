package pelreren.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each entry is built once, when this object is first used, and then shared by every caller. Each
 * draws one label or placeholder of the shipping-address form.
 */
object PelreRenAddressComposables {

    val shippingLambda01: @Composable () -> Unit = { ShippingLambda01() }

    val shippingLambda08: @Composable () -> Unit = { ShippingLambda08() }

    val shippingLambda09: @Composable () -> Unit = { ShippingLambda09() }

    val shippingLambda10: @Composable () -> Unit = { ShippingLambda10() }

    val shippingLambda11: @Composable () -> Unit = { ShippingLambda11() }

    val shippingLambda12: @Composable () -> Unit = { ShippingLambda12() }

    val shippingLambda13: @Composable () -> Unit = { ShippingLambda13() }

    val shippingLambda14: @Composable () -> Unit = { ShippingLambda14() }

    val shippingLambda15: @Composable () -> Unit = { ShippingLambda15() }

    val shippingLambda02: @Composable () -> Unit = { ShippingLambda02() }

    val shippingLambda03: @Composable () -> Unit = { ShippingLambda03() }

    val shippingLambda04: @Composable () -> Unit = { ShippingLambda04() }

    val shippingLambda05: @Composable () -> Unit = { ShippingLambda05() }

    val shippingLambda06: @Composable () -> Unit = { ShippingLambda06() }

    /**
     * This entry wraps a three-argument lambda, unlike the two-argument text entries above it.
     */
    val shippingButtonLambda: @Composable RowScope.() -> Unit = { ShippingButtonLambda(this) }
}
