/*
 * Pairs a stamp id with a posted_at string, both required when read from JSON.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostStampBody(
  @Json(name = "stamp_id") val stampId: Int,
  @Json(name = "posted_at") val postedAt: String
)
