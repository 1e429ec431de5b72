/*
 * Describes one campaign episode as read from JSON. Each property is bound to a snake_case key by
 * @Json. The ten properties declared without ? are required, and the other twelve may be absent or
 * null. CampaignEpisodeJsonAdapter repeats these key names as literal strings, so renaming a @Json
 * key here must be matched there.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.Plan
import app.live.ProgramStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The Kotlin name variantStreams maps to streaming_variant_streams, not variant_streams. startsAt
 * and endsAt are required, while the similarly named startedAt and endedAt may be null, so callers
 * reading the latter must handle null.
 */
@JsonClass(generateAdapter = true)
data class CampaignEpisode(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "part") val part: Int,
    @Json(name = "cover_image_url") val coverImageUrl: String,
    @Json(name = "starts_at") val startsAt: OffsetDateTime,
    @Json(name = "ends_at") val endsAt: OffsetDateTime,
    @Json(name = "status") val status: ProgramStatus,
    @Json(name = "contents_permission") val contentsPermission: Plan,
    @Json(name = "orientation") val orientation: String,
    @Json(name = "started_at") val startedAt: OffsetDateTime?,
    @Json(name = "ended_at") val endedAt: OffsetDateTime?,
    @Json(name = "program") val program: Program?,
    @Json(name = "streaming_url") val streamingUrl: String?,
    @Json(name = "archived_video_url") val archivedVideoUrl: String?,
    @Json(name = "archive_start_offset") val archiveStartOffset: Int?,
    @Json(name = "user_count") val userCount: Int?,
    @Json(name = "recipes") val recipes: List<Recipe>?,
    @Json(name = "streaming_variant_streams") val variantStreams: List<VariantStream>?,
    @Json(name = "archive_variant_streams") val archiveVariantStreams: List<VariantStream>?,
    @Json(name = "card_thumbnail_image_url") val cardThumbnailImageUrl: String?,
    @Json(name = "card_thumbnail_text") val cardThumbnailText: String?
)
