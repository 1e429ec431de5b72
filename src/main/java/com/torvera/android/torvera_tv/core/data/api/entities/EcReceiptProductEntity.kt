/*
 * Describes a product on a receipt: an integer id plus name, summary and preferred image URL, all
 * required and non-null.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EcReceiptProductEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "summary")
    val summary: String,
    @Json(name = "preferred_image_url")
    val preferredImageUrl: String,
)
