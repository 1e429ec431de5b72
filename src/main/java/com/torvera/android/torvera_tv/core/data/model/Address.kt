/*
 * Holds a postal address with three optional text fields, each mapped to its own JSON key.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "state") val state: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "line1") val line1: String?
)
