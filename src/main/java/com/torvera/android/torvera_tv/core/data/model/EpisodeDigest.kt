/*
 * Holds one episode digest as an immutable value whose fields map to snake_case JSON keys. It can
 * be passed between Android components as a Parcelable.
 */
package com.torvera.android.torvera_tv.core.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EpisodeDigest(
    @Json(name = "id") val id: Int,
    @Json(name = "episode_id") val episodeId: Int,
    @Json(name = "archive_streaming_url") val archiveStreamingUrl: String,
    @Json(name = "start_time") val startTime: Long,
    @Json(name = "duration") val duration: Long,
    @Json(name = "teacher") val teacher: Teacher,
) : Parcelable
