/*
 * Wraps a single required integer read from the JSON key id.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeCardReceipt(
    @Json(name = "id") val id: Int
)
