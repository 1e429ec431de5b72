/*
 * Describes the JSON body of an episode-detail response as immutable Kotlin data classes that
 * Moshi fills in through build-time generated adapters. The outer class holds the requested
 * episode, a subscription flag, a banner and a list of ended episodes. Each of those nested types
 * maps its own snake_case JSON keys onto camelCase properties. The OffsetDateTime fields and the
 * app.live types are not handled by Moshi's built-in adapters, so the Moshi instance that parses
 * this payload must have adapters registered for them.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.GoldSubscribeBanner
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.data.model.SpecialVideo
import com.torvera.android.torvera_tv.core.data.model.Streaming
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import java.time.OffsetDateTime

/**
 * Moshi's generated adapter throws a JsonDataException when goldSubscribeBanner or episode is
 * absent or null, because both are non-nullable with no default. The nullable subscribed and
 * endedEpisodes become null when their keys are missing. Callers must therefore handle a null list
 * separately from an empty one.
 */
@JsonClass(generateAdapter = true)
data class EpisodeDetailEntity(
    @Json(name = "gold_subscribe_banner")
    val goldSubscribeBanner: GoldSubscribeBanner,
    @Json(name = "episode")
    val episode: EpisodeEntity,
    @Json(name = "subscribed")
    val subscribed: Boolean?,
    @Json(name = "ended_episodes")
    val endedEpisodes: List<EndedEpisodesEntity>?,
) {
    /**
     * Every non-nullable property must be present in the JSON, or parsing of the whole response
     * fails. That includes the two OffsetDateTime bounds, starts_at and ends_at, and all the
     * enable_* flags. The nullable group from started_at onward becomes null when its key is
     * missing. Playback and archive data such as streaming_url, archived_video_url,
     * archive_start_offset and archive_streamings all sit in that nullable group, so callers need
     * to check them for null.
     */
    @JsonClass(generateAdapter = true)
    data class EpisodeEntity(
        @Json(name = "id")
        val id: Int,
        @Json(name = "title")
        val title: String,
        @Json(name = "description")
        val description: String,
        @Json(name = "part")
        val part: Int,
        @Json(name = "cover_image_url")
        val coverImageUrl: String,
        @Json(name = "starts_at")
        val startsAt: OffsetDateTime,
        @Json(name = "ends_at")
        val endsAt: OffsetDateTime,
        @Json(name = "status")
        val status: ProgramStatus,
        @Json(name = "contents_permission")
        val contentsPermission: Plan,
        @Json(name = "enable_stamp")
        val enableStamp: Boolean,
        @Json(name = "enable_gm_stamp")
        val enableGmStamp: Boolean,
        @Json(name = "enable_recipe")
        val enableRecipe: Boolean,
        @Json(name = "enable_recipe_button")
        val enableRecipeButton: Boolean,
        @Json(name = "enable_studio_view")
        val enableStudioView: Boolean,
        @Json(name = "enable_event_tracking")
        val enableEventTracking: Boolean,
        @Json(name = "orientation")
        val orientation: EpisodeOrientation,
        @Json(name = "contents_type")
        val contentsType: Eligibility,
        @Json(name = "enable_ec")
        val enableEc: Boolean,
        @Json(name = "enable_special_talk")
        val enableSpecialTalk: Boolean,
        @Json(name = "started_at")
        val startedAt: OffsetDateTime?,
        @Json(name = "ended_at")
        val endedAt: OffsetDateTime?,
        @Json(name = "teachers")
        val teachers: List<Teacher>?,
        @Json(name = "program")
        val program: Program?,
        @Json(name = "streaming_url")
        val streamingUrl: String?,
        @Json(name = "social_share_text")
        val socialShareText: String?,
        @Json(name = "archived_video_url")
        val archivedVideoUrl: String?,
        @Json(name = "archive_start_offset")
        val archiveStartOffset: Int?,
        @Json(name = "archive_expired_at")
        val archiveExpiredAt: OffsetDateTime?,
        @Json(name = "recipes")
        val recipes: List<Recipe>?,
        @Json(name = "archive_streamings")
        val archiveStreamings: List<Streaming>?,
        @Json(name = "special_videos")
        val specialVideos: List<SpecialVideo>?,
        @Json(name = "planning_text")
        val planningText: String?,
        @Json(name = "promotional_text")
        val promotionalText: String?,
        @Json(name = "archive_comments_url")
        val archiveCommentsUrl: String?,
    )

    /**
     * Carries the same required fields and null rules as EpisodeEntity. It keeps only teachers,
     * program and promotional_text from the optional group. It has no started_at or ended_at, and
     * no streaming, archive, recipe, special-video or planning fields, so an ended-episode entry
     * alone cannot supply playback data.
     */
    @JsonClass(generateAdapter = true)
    data class EndedEpisodesEntity(
        @Json(name = "id")
        val id: Int,
        @Json(name = "title")
        val title: String,
        @Json(name = "description")
        val description: String,
        @Json(name = "part")
        val part: Int,
        @Json(name = "cover_image_url")
        val coverImageUrl: String,
        @Json(name = "starts_at")
        val startsAt: OffsetDateTime,
        @Json(name = "ends_at")
        val endsAt: OffsetDateTime,
        @Json(name = "status")
        val status: ProgramStatus,
        @Json(name = "contents_permission")
        val contentsPermission: Plan,
        @Json(name = "enable_stamp")
        val enableStamp: Boolean,
        @Json(name = "enable_gm_stamp")
        val enableGmStamp: Boolean,
        @Json(name = "enable_recipe")
        val enableRecipe: Boolean,
        @Json(name = "enable_recipe_button")
        val enableRecipeButton: Boolean,
        @Json(name = "enable_studio_view")
        val enableStudioView: Boolean,
        @Json(name = "enable_event_tracking")
        val enableEventTracking: Boolean,
        @Json(name = "orientation")
        val orientation: EpisodeOrientation,
        @Json(name = "contents_type")
        val contentsType: Eligibility,
        @Json(name = "enable_ec")
        val enableEc: Boolean,
        @Json(name = "enable_special_talk")
        val enableSpecialTalk: Boolean,
        @Json(name = "teachers")
        val teachers: List<Teacher>?,
        @Json(name = "program")
        val program: Program?,
        @Json(name = "promotional_text")
        val promotionalText: String?,
    )
}
