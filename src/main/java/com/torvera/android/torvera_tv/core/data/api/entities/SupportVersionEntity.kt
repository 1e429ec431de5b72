/*
 * Models a JSON object with two required strings, minimum_version and update_message, mapped to
 * property names by @Json.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportVersionEntity(
  @Json(name = "minimum_version") val minimumVersion: String,
  @Json(name = "update_message") val updateMessage: String,
)
