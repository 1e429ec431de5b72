/*
 * Notice with id, title and creation and update times, all required. Moshi has no built-in
 * OffsetDateTime adapter, so one must be registered.
 */
package com.torvera.android.torvera_tv.core.data.model

import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notice(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "created_at") val createdAt: OffsetDateTime,
    @Json(name = "updated_at") val updatedAt: OffsetDateTime,
)
