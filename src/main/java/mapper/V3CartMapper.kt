package mapper

import app.fragments.SpecialShopOrderFields
import shop.V3Cart

/** The cart the screens show, from a GraphQL special-shop order. */
fun SpecialShopOrderFields.toV3Cart(): V3Cart = V3Cart(
    totalPrice = totalPrice,
    subTotalPrice = subtotalPrice,
    totalQuantity = totalQuantity,
    postage = postage,
)
