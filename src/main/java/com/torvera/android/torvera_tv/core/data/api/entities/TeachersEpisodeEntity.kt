/*
 * Holds one episode record as decoded from JSON by Moshi and turns it into the app's Episode model
 * through toEpisode. Fields mapped to started_at, ended_at, teachers, program and promotional_text
 * are nullable and may be absent; every other field must be present and non-null for decoding to
 * succeed.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Episode
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeachersEpisodeEntity(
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
    @Json(name = "started_at")
    val startedAt: OffsetDateTime?,
    @Json(name = "ended_at")
    val endedAt: OffsetDateTime?,
    @Json(name = "teachers")
    val teachers: List<Teacher>?,
    @Json(name = "program")
    val program: Program?,
    @Json(name = "promotional_text")
    val promotionalText: String?,
) {
    /**
     * Builds an Episode by position, so the argument order must follow Episode's constructor
     * exactly; because many neighbouring arguments share a type, such as the run of Booleans, a
     * shift would still compile but assign values to the wrong parameters.
     */
    fun toEpisode(): Episode {
        // The two false literals after contentsType and the twelve nulls after program fill
        // Episode parameters this payload carries nothing for, and the final null follows
        // promotionalText.
        return Episode(
            id,
            title,
            description,
            part,
            coverImageUrl,
            startsAt,
            endsAt,
            status,
            contentsPermission,
            enableStamp,
            enableGmStamp,
            enableRecipe,
            enableRecipeButton,
            enableStudioView,
            enableEventTracking,
            orientation,
            contentsType,
            false,
            false,
            startedAt,
            endedAt,
            teachers,
            program,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            promotionalText,
            null,
        )
    }
}
