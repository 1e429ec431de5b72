package pelreren.address

/**
 * Each entry is built once, when this object is first used, and then shared by every caller. The
 * numbers and false are passed through to e0.a_2 unchanged.
 */
object PelreRenAddressComposables {

    val shippingLambda01 = e0.a_2(1570475774, false, ShippingLambda01)

    val shippingLambda08 = e0.a_2(79236415, false, ShippingLambda08)

    val shippingLambda09 = e0.a_2(184746023, false, ShippingLambda09)

    val shippingLambda10 = e0.a_2(1622798888, false, ShippingLambda10)

    val shippingLambda11 = e0.a_2(1682192134, false, ShippingLambda11)

    val shippingLambda12 = e0.a_2(-1174722297, false, ShippingLambda12)

    val shippingLambda13 = e0.a_2(-1115329051, false, ShippingLambda13)

    val shippingLambda14 = e0.a_2(322723814, false, ShippingLambda14)

    val shippingLambda15 = e0.a_2(382117060, false, ShippingLambda15)

    val shippingLambda02 = e0.a_2(1820169925, false, ShippingLambda02)

    val shippingLambda03 = e0.a_2(1879563171, false, ShippingLambda03)

    val shippingLambda04 = e0.a_2(-977351260, false, ShippingLambda04)

    val shippingLambda05 = e0.a_2(-917958014, false, ShippingLambda05)

    val shippingLambda06 = e0.a_2(520094851, false, ShippingLambda06)

    /**
     * This entry wraps a three-argument lambda, unlike the two-argument text entries above it.
     */
    val shippingButtonLambda = e0.a_2(1066582248, false, ShippingButtonLambda)
}
