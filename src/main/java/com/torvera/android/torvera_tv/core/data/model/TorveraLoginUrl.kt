/*
 * Wraps a single required URL string read from the "url" key.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TorveraLoginUrl(
    @Json(name = "url") val url: String
)
