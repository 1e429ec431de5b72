/*
 * Describes the JSON body of a live episode detail response as Moshi decodes it: a top-level
 * object holding a subscribe banner and one episode. Each non-null property must be present and
 * non-null in the JSON or decoding fails, while nullable properties accept a missing key or a JSON
 * null. The start and end times decode to OffsetDateTime, which Moshi can only do if an adapter
 * for that type is registered on the instance in use.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.GoldSubscribeBanner
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.data.model.Streaming
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus

/**
 * Moshi finds LiveEpisodeDetailEntityJsonAdapter in this package by name and uses it to read and
 * write this type. Both properties are required.
 */
@JsonClass(generateAdapter = true)
data class LiveEpisodeDetailEntity(
    @Json(name = "gold_subscribe_banner") val goldSubscribeBanner: GoldSubscribeBanner,
    @Json(name = "episode") val episode: EpisodeEntity
) {
    /**
     * Nineteen properties here are non-null with no defaults. So a missing enable_* flag fails
     * decoding rather than reading as false. The eight nullable ones, from teachers to
     * surveyAvailable, can come back null, and callers must handle null as its own case, for
     * example surveyAvailable being null rather than false.
     */
    @JsonClass(generateAdapter = true)
    data class EpisodeEntity(
        @Json(name = "id") val id: Int,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "part") val part: Int,
        @Json(name = "cover_image_url") val coverImageUrl: String,
        @Json(name = "starts_at") val startsAt: OffsetDateTime,
        @Json(name = "ends_at") val endsAt: OffsetDateTime,
        @Json(name = "status") val status: ProgramStatus,
        @Json(name = "contents_permission") val contentsPermission: Plan,
        @Json(name = "enable_stamp") val enableStamp: Boolean,
        @Json(name = "enable_gm_stamp") val enableGmStamp: Boolean,
        @Json(name = "enable_recipe") val enableRecipe: Boolean,
        @Json(name = "enable_recipe_button") val enableRecipeButton: Boolean,
        @Json(name = "enable_studio_view") val enableStudioView: Boolean,
        @Json(name = "enable_event_tracking") val enableEventTracking: Boolean,
        @Json(name = "orientation") val orientation: EpisodeOrientation,
        @Json(name = "contents_type") val contentsType: Eligibility,
        @Json(name = "enable_ec") val enableEc: Boolean,
        @Json(name = "enable_special_talk") val enableSpecialTalk: Boolean,
        @Json(name = "teachers") val teachers: List<Teacher>?,
        @Json(name = "program") val program: Program?,
        @Json(name = "streaming_url") val streamingUrl: String?,
        @Json(name = "social_share_text") val socialShareText: String?,
        @Json(name = "user_count") val userCount: Int?,
        @Json(name = "recipes") val recipes: List<Recipe>?,
        @Json(name = "live_streamings") val liveStreamings: List<Streaming>?,
        @Json(name = "survey_available") val surveyAvailable: Boolean?
    )
}
