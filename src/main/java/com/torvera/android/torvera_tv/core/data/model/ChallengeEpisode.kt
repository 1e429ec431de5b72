/*
 * Holds one challenge episode as read from JSON, with each snake_case key mapped by @Json. Only
 * startedAt, thumbnailUrl and score may be null; every other field is required, and
 * generateAdapter = true pairs it with ChallengeEpisodeJsonAdapter.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.threeten.bp.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ChallengeEpisode(
    @Json(name = "id") val id: Int,
    @Json(name = "started_at") val startedAt: OffsetDateTime?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    @Json(name = "status") val status: EpisodeStatus,
    @Json(name = "contents_permission") val contentsPermission: ContentsPermission,
    @Json(name = "orientation") val orientation: EpisodeOrientation,
    @Json(name = "contents_type") val contentsType: ContentsType,
    @Json(name = "live_user") val liveUser: ChallengeLiveUser,
    @Json(name = "score") val score: Int?,
    @Json(name = "episode_category") val episodeCategory: String
)
