/*
 * Carries one non-null string under the JSON key "url" for Moshi's generated adapter.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Campaign(
        @Json(name = "url")
        val url: String
)
