/*
 * Carries one ingredient's position, name and quantity, each required and read from a same-named
 * JSON key.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientEntity (
    @Json(name = "position") val position: Int,
    @Json(name = "name") val name: String,
    @Json(name = "quantity") val quantity: String

)
