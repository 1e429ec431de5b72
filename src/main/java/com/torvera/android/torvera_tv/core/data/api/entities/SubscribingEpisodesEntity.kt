/*
 * Describes an episode read from JSON: its schedule, status, required plan, feature flags,
 * orientation and content type, plus optional teachers, program and promotional text. starts_at,
 * ends_at and ended_at are read as OffsetDateTime, and Moshi has no built-in adapter for java.time
 * types, so the Moshi instance that parses this class must have one registered.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus

/**
 * starts_at, ends_at and every enable_* flag must be present, or the generated adapter throws;
 * ended_at, teachers, program and promotional_text may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SubscribingEpisodesEntity(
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
    @Json(name = "ended_at")
    val endedAt: OffsetDateTime?,
    @Json(name = "teachers")
    val teachers: List<Teacher>?,
    @Json(name = "program")
    val program: Program?,
    @Json(name = "promotional_text")
    val promotionalText: String?,
)
