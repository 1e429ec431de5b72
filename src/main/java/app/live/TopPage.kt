/*
 * Bundles the top page's categories, tab contents, and nullable viewer and cart.
 */
package app.live

import shop.User
import shop.V3Cart
import shop.V3Category

data class TopPage(
    val categories: List<V3Category>,
    val topTabItems: List<LiveContent2>,
    val viewer: User?,
    val cart: V3Cart?
)
