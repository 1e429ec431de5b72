/*
 * Holds one recipe step read from JSON: its position, text and optional image.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails if position or text is missing or null.
 */
@JsonClass(generateAdapter = true)
data class StepEntity(
    @Json(name = "position")
    val position: Int,
    @Json(name = "text")
    val text: String,
    @Json(name = "image")
    val image: String?,
)
