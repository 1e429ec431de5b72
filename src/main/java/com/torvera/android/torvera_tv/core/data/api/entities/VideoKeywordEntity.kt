/*
 * Moshi model of a video keyword; the JSON key text maps to the property test, and starts_at and
 * ends_at stay strings.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoKeywordEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "text")
    val test: String,
    @Json(name = "position")
    val position: Int,
    @Json(name = "starts_at")
    val startsAt: String,
    @Json(name = "ends_at")
    val endsAt: String
)
