/*
 * Moshi-decoded payload carrying a single required string read from general_updated_at.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class TermsOfServiceEntity(
    @Json(name = "general_updated_at")
    val generalUpdatedAt: String,
)
