/*
 * Carries two required integers, total_quantity and total_price, read from JSON with Moshi.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCardsTotalPrice(
    @Json(name = "total_quantity") val totalQuantity: Int,
    @Json(name = "total_price") val totalPrice: Int
)
