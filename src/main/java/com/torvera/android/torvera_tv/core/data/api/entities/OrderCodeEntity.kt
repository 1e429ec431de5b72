/*
 * Holds one required string read from or written to the JSON key order_code.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCodeEntity(
  @Json(name = "order_code") val orderCode: String
)
