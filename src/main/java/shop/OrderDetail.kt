/*
 * Immutable order summary that holds the prices, quantities, line items, shipping address and
 * payment method together.
 */
package shop

import app.live.PaymentMethod

data class OrderDetail(
    val totalPrice: Int,
    val totalQuantity: Int,
    val subtotalPrice: Int,
    val postage: Int,
    val orderItems: List<OrderItem>,
    val shippingAddress: ShippingAddress,
    val paymentMethod: PaymentMethod,
)
