/*
 * Describes one receipt line: three required integers (subtotal, quantity, applied unit price) and
 * an optional product that may be null.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcReceiptOrderEntity(
    @Json(name = "subtotal")
    val subtotal: Int,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "applied_unit_price")
    val appliedUnitPrice: Int,
    @Json(name = "ec_product")
    val ecProduct: EcReceiptProductEntity?,
)
