/*
 * Moshi model pairing a user id with a video id; both JSON keys are required.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoBookmarkEntity(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "video_id") val videoId: Int
)
