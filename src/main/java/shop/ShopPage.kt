/*
 * Groups an optional V3Cart with two separate ShopItem lists, produceItems and cardItems.
 */
package shop

data class ShopPage(
    val cart: V3Cart?,
    val produceItems: List<ShopItem>,
    val cardItems: List<ShopItem>
)
