/*
 * Holds one image entry of a product, with an id, an integer priority and a URL, all three
 * required when parsed.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcProductImage(
    @Json(name = "id") val id: Int,
    @Json(name = "priority") val priority: Int,
    @Json(name = "image_url") val imageUrl: String
)
