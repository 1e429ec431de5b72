/*
 * Holds the BannerEntity list read from the JSON key "banners".
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerCarouselEntity(
  @Json(name = "banners") val banners: List<BannerEntity>,
)
