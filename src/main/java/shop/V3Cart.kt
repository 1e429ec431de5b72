/*
 * Holds a cart's integer price totals, item count and postage.
 */
package shop

data class V3Cart(
    val totalPrice: Int,
    val subTotalPrice: Int,
    val totalQuantity: Int,
    val postage: Int,
)
