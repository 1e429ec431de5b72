/*
 * Holds one episode as decoded from a JSON object and turns it into the app's Episode model. Moshi
 * builds it through EpisodesEntityJsonAdapter, which requires every non-null property and leaves
 * teachers, program and promotionalText null when they are absent. toEpisode then copies the
 * entity's values by position and fills every other Episode slot with null, so an Episode made
 * here carries no data beyond what the entity holds.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Episode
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
 * With generateAdapter = true, Moshi resolves this type's adapter by looking for a class named
 * EpisodesEntityJsonAdapter in the same package that takes a Moshi, which is the adapter in the
 * companion file, so renaming either class breaks lookup.
 */
@JsonClass(generateAdapter = true)
data class EpisodesEntity(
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
) {
    // Fields the entity does not carry are passed as null; the last parameter keeps its default.
    fun toEpisode(): Episode {
        // All 37 arguments are positional: 19 entity values, two nulls, teachers and program,
        // twelve nulls, promotionalText, and a final null, so reordering Episode's constructor
        // would silently shift same-typed values such as the eight Boolean flags into the wrong
        // slots.
        return Episode(
            this.id,
            this.title,
            this.description,
            this.part,
            this.coverImageUrl,
            this.startsAt,
            this.endsAt,
            this.status,
            this.contentsPermission,
            this.enableStamp,
            this.enableGmStamp,
            this.enableRecipe,
            this.enableRecipeButton,
            this.enableStudioView,
            this.enableEventTracking,
            this.orientation,
            this.contentsType,
            this.enableEc,
            this.enableSpecialTalk,
            null,
            null,
            this.teachers,
            this.program,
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
            this.promotionalText,
            null
        )
    }
}
