/*
 * Turns two GraphQL answers into screen models. Whenever a needed part is null, requireNotNull
 * fails with IllegalArgumentException instead of returning partial data.
 */
package app.repository

import api.QuavoLixGraphqlClient
import app.live.PaymentMethod
import javax.inject.Inject
import shop.OrderDetail
import shop.OrderItem
import shop.PaymentUrl
import shop.ShippingAddress

/**
 * A special-shop order (SpecialShopOrderDetailQuery) and the URL of its payment page (GetPaymentUrlMutation),
 * as the order detail screen shows them.
 */
class SpecialShopOrderDetailRepository @Inject constructor(
    private val graphqlClient: QuavoLixGraphqlClient,
) {
    /** Throws when the order or its shipping address is missing. */
    suspend fun fetchSpecialShopOrderDetail(orderId: Int): OrderDetail {
        // Fails when the response is null or its node is not an order. The order fields and then
        // the shipping address are checked next, in that order.
        val order = requireNotNull(graphqlClient.getSpecialShopOrderDetail(orderId)?.node?.onOrder) { "order $orderId not found" }
        val fields = requireNotNull(order.specialShopOrderFields)
        val address = requireNotNull(order.shippingAddress) { "order $orderId has no shipping address" }
        // Items whose product is not a special-shop product are left out, and an item without
        // images gets an empty imageUrl. A missing payment method reaches PaymentMethod.from as an
        // empty string, and every raw value is lowercased first.
        return OrderDetail(
            totalPrice = fields.totalPrice,
            totalQuantity = fields.totalQuantity,
            subtotalPrice = fields.subtotalPrice,
            postage = fields.postage,
            orderItems = order.orderItems.mapNotNull { item ->
                item.product.onSpecialShopProduct?.let { product ->
                    OrderItem(
                        imageUrl = product.images.firstOrNull()?.imageUrl.orEmpty(),
                        name = product.name,
                        description = product.description,
                        shipping = product.shipping,
                        warning = product.warning,
                        endsAt = product.closedAt,
                        quantity = item.quantity,
                        subtotalPrice = item.subtotalPrice,
                        unitPrice = item.unitPrice,
                    )
                }
            },
            shippingAddress = ShippingAddress(address.name, address.postalCode, address.state, address.city, address.line1, address.line2),
            paymentMethod = PaymentMethod.from(order.paymentMethod?.rawValue.orEmpty().lowercase()),
        )
    }

    suspend fun getPaymentUrl(orderId: Int): PaymentUrl {
        val paymentUrl = requireNotNull(graphqlClient.getPaymentUrl(orderId)?.getPaymentUrl) { "no payment URL for order $orderId" }
        // Lowercases the method name before PaymentMethod.from, as fetchSpecialShopOrderDetail
        // does.
        return PaymentUrl(paymentUrl.paymentUrl, PaymentMethod.from(paymentUrl.paymentMethod.lowercase()))
    }
}
