/*
 * Holds a receipt product's id, name, summary and image URL, all required, read from snake_case
 * JSON keys.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class EcReceiptProduct(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "summary") val summary: String,
    @Json(name = "preferred_image_url") val preferredImageUrl: String
)
