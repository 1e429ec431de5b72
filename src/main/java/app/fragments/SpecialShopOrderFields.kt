/*
 * Immutable holder of one shop order's id, quantity and price amounts.
 */
package app.fragments

data class SpecialShopOrderFields(
    val id: String,
    val totalPrice: Int,
    val totalQuantity: Int,
    val subtotalPrice: Int,
    val postage: Int,
)
