/*
 * Describes one banner: an integer id, an image URL, and a link read from "url_for_android".
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerEntity(
  @Json(name = "id") val id: Int,
  @Json(name = "image_url") val imageUrl: String,
  @Json(name = "url_for_android") val url: String,
)
