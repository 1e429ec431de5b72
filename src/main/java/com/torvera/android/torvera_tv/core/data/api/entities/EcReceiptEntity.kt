/*
 * Holds the JSON for a paid receipt that carries one optional ec_order, and turns it into the
 * EcReceipt model. toModel flattens the order's subtotal, quantity and unit price, plus its
 * product's name and image, into one flat object alongside the receipt totals and payment fields.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.live.EcOrderStatus
import app.live.EcReceipt
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class EcReceiptEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "paid_at") val paidAt: OffsetDateTime,
    @Json(name = "total_price") val totalPrice: Int,
    @Json(name = "total_quantity") val totalQuantity: Int,
    @Json(name = "applied_postage") val appliedPostage: Int,
    @Json(name = "order_code") val orderCode: String,
    @Json(name = "ec_order") val ecOrder: EcReceiptOrder?,
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "payment_url") val paymentUrl: String?,
    @Json(name = "status") val status: EcOrderStatus,
) {
    fun toModel(): EcReceipt {
        // The qualifier points at the property, not the local being declared. requireNotNull
        // throws IllegalArgumentException when the receipt has no order, so a parsed null ec_order
        // fails only at conversion time.
        val ecOrder = requireNotNull(this@EcReceiptEntity.ecOrder)
        // An order that has no product fails the same way, before any model is built.
        val ecProduct = requireNotNull(ecOrder.ecProduct)

        return EcReceipt(
            id = id,
            paidAt = paidAt,
            totalPrice = totalPrice,
            totalQuantity = totalQuantity,
            appliedPostage = appliedPostage,
            orderCode = orderCode,
            subtotal = ecOrder.subtotal,
            quantity = ecOrder.quantity,
            appliedUnitPrice = ecOrder.appliedUnitPrice,
            productName = ecProduct.name,
            productImage = ecProduct.preferredImageUrl,
            paymentMethod = paymentMethod,
            paymentUrl = paymentUrl,
            status = status,
        )
    }

    class InvalidEcReceiptOrderException(
        message: String?,
        cause: Throwable?,
    ) : RuntimeException(message, cause)
}
