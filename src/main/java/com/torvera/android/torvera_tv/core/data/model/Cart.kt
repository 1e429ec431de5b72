/*
 * Holds a cart as decoded from JSON. Every field is required: integer totals, postage figures and
 * a non-null list of EcOrderEntity items under ec_orders.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cart(
    @Json(name = "id") val id: Int,
    @Json(name = "total_price") val totalPrice: Int,
    @Json(name = "total_quantity") val totalQuantity: Int,
    @Json(name = "subtotal_price") val subtotalPrice: Int,
    @Json(name = "postage") val postage: Int,
    @Json(name = "raw_postage") val rawPostage: Int,
    @Json(name = "ec_orders") val ecOrders: List<EcOrderEntity>
)
