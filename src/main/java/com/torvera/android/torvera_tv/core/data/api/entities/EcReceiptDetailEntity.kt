/*
 * Describes the JSON for one paid receipt with all its order lines. Prices, quantity and postage
 * are integers, and paid_at is parsed as an OffsetDateTime. The receipt also has an order code,
 * payment details and a status, and only payment_url may be null or absent.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.EcReceiptOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.live.EcOrderStatus
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class EcReceiptDetailEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "paid_at") val paidAt: OffsetDateTime,
    @Json(name = "total_price") val totalPrice: Int,
    @Json(name = "subtotal_price") val subtotalPrice: Int,
    @Json(name = "total_quantity") val totalQuantity: Int,
    @Json(name = "applied_postage") val appliedPostage: Int,
    @Json(name = "order_code") val orderCode: String,
    @Json(name = "ec_orders") val ecOrders: List<EcReceiptOrder>,
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "payment_url") val paymentUrl: String?,
    @Json(name = "status") val status: EcOrderStatus,
)
