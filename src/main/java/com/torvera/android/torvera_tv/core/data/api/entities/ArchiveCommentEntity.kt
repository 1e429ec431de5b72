/*
 * Holds one archived comment decoded from JSON, with every field required and non-null; the @Json
 * names map the snake_case keys to these properties.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ArchiveCommentEntity(
    @Json(name = "comment_key") val commentKey: String,
    @Json(name = "posted_at") val postedAt: OffsetDateTime,
    @Json(name = "elapsed_time") val elapsedTime: Long,
    @Json(name = "text") val text: String,

    @Json(name = "user_id") val userId: Int,
    @Json(name = "user_name") val userName: String,
    @Json(name = "message_icon_image_url") val messageIconImageUrl: String,
)
