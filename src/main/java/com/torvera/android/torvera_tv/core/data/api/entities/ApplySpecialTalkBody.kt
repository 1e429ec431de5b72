/*
 * Holds one required comment string, mapped to the JSON key comment.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplySpecialTalkBody(
    @Json(name = "comment")
    val comment: String,
)
