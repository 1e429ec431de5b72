/*
 * Holds one order line: its id, subtotal, quantity and applied unit price are required integers,
 * while its product rule and product are optional and may be null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcOrderEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "subtotal") val subtotal: Int,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "applied_unit_price") val appliedUnitPrice: Int,
    @Json(name = "ec_product_rule") val ecProductRule: EcProductRule?,
    @Json(name = "ec_product") val ecProduct: EcProduct?
)
