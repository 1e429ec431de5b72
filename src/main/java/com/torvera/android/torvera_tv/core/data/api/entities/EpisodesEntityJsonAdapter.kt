/*
 * Reads and writes EpisodesEntity as a JSON object using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table, decodes its value with one of the per-type
 * adapters built once from the Moshi instance, and checks required fields twice: an explicit null
 * fails at once, and a missing key fails after the object closes. toJson writes all 22 keys in one
 * fixed order. The adapters and name table are set in the constructor and never change afterward.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus

/**
 * Needs a Moshi that can supply adapters for every property type, including OffsetDateTime and the
 * enum-like types, otherwise construction fails before any JSON is read.
 */
class EpisodesEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodesEntity>() {

    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson exactly; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
        "description", "part", "cover_image_url", "starts_at", "ends_at",
        "status", "contents_permission", "enable_stamp", "enable_gm_stamp",
        "enable_recipe", "enable_recipe_button", "enable_studio_view",
        "enable_event_tracking", "orientation", "contents_type",
        "enable_ec", "enable_special_talk", "teachers", "program", "promotional_text")

    /**
     * One Int adapter serves both id and part; the last argument is only the property name Moshi
     * uses when describing a failed lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")
    /**
     * Shared by title, description and coverImageUrl, each of which rejects null after decoding.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "startsAt")
    private val statusAdapter: JsonAdapter<ProgramStatus> = moshi.adapter(ProgramStatus::class.java,
        emptySet(), "status")
    private val contentsPermissionAdapter: JsonAdapter<Plan> = moshi.adapter(Plan::class.java,
        emptySet(), "contentsPermission")
    /**
     * One Boolean adapter decodes all eight enable flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enableStamp")
    private val orientationAdapter: JsonAdapter<EpisodeOrientation> = moshi.adapter(EpisodeOrientation::class.java,
        emptySet(), "orientation")
    private val contentsTypeAdapter: JsonAdapter<Eligibility> = moshi.adapter(Eligibility::class.java,
        emptySet(), "contentsType")
    /**
     * The List<Teacher> type is built with Types.newParameterizedType because a plain class
     * literal cannot carry the element type.
     */
    private val teachersAdapter: JsonAdapter<List<Teacher>> = moshi.adapter(Types.newParameterizedType(List::class.java, Teacher::class.java),
        emptySet(), "teachers")
    private val programAdapter: JsonAdapter<Program> = moshi.adapter(Program::class.java,
        emptySet(), "program")
    /**
     * A separate String adapter for promotionalText, whose decoded null is kept rather than
     * rejected, unlike the three String fields above.
     */
    private val promotionalTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "promotionalText")

    /**
     * Fails with an exception rather than returning a partial entity: a required key set to null,
     * or absent, stops decoding.
     */
    override fun fromJson(reader: JsonReader): EpisodesEntity {
        // Every local starts null so that a key never seen can be told apart from one that was
        // decoded.
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var part: Int? = null
        var coverImageUrl: String? = null
        var startsAt: OffsetDateTime? = null
        var endsAt: OffsetDateTime? = null
        var status: ProgramStatus? = null
        var contentsPermission: Plan? = null
        var enableStamp: Boolean? = null
        var enableGmStamp: Boolean? = null
        var enableRecipe: Boolean? = null
        var enableRecipeButton: Boolean? = null
        var enableStudioView: Boolean? = null
        var enableEventTracking: Boolean? = null
        var orientation: EpisodeOrientation? = null
        var contentsType: Eligibility? = null
        var enableEc: Boolean? = null
        var enableSpecialTalk: Boolean? = null
        // These three stay null both when the key is absent and when its value is JSON null, and
        // the constructor accepts either.
        var teachers: List<Teacher>? = null
        var program: Program? = null
        var promotionalText: String? = null

        // The reader must be positioned at an object start; a top-level array or scalar makes
        // beginObject fail.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its later value overwrites the earlier one, since each
            // branch just reassigns the local.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key throws here, naming both the Kotlin property
                    // and the JSON key, before the rest of the object is read; e.g. {"id": null}
                    // fails on id even if other keys are also bad.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> {
                    part = intAdapter.fromJson(reader)
                    if (part == null) {
                        throw Util.unexpectedNull("part", "part", reader)
                    }
                }
                4 -> {
                    coverImageUrl = stringAdapter.fromJson(reader)
                    if (coverImageUrl == null) {
                        throw Util.unexpectedNull("coverImageUrl", "cover_image_url", reader)
                    }
                }
                5 -> {
                    startsAt = offsetDateTimeAdapter.fromJson(reader)
                    if (startsAt == null) {
                        throw Util.unexpectedNull("startsAt", "starts_at", reader)
                    }
                }
                6 -> {
                    endsAt = offsetDateTimeAdapter.fromJson(reader)
                    if (endsAt == null) {
                        throw Util.unexpectedNull("endsAt", "ends_at", reader)
                    }
                }
                7 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                8 -> {
                    contentsPermission = contentsPermissionAdapter.fromJson(reader)
                    if (contentsPermission == null) {
                        throw Util.unexpectedNull("contentsPermission", "contents_permission", reader)
                    }
                }
                9 -> {
                    enableStamp = booleanAdapter.fromJson(reader)
                    if (enableStamp == null) {
                        throw Util.unexpectedNull("enableStamp", "enable_stamp", reader)
                    }
                }
                10 -> {
                    enableGmStamp = booleanAdapter.fromJson(reader)
                    if (enableGmStamp == null) {
                        throw Util.unexpectedNull("enableGmStamp", "enable_gm_stamp", reader)
                    }
                }
                11 -> {
                    enableRecipe = booleanAdapter.fromJson(reader)
                    if (enableRecipe == null) {
                        throw Util.unexpectedNull("enableRecipe", "enable_recipe", reader)
                    }
                }
                12 -> {
                    enableRecipeButton = booleanAdapter.fromJson(reader)
                    if (enableRecipeButton == null) {
                        throw Util.unexpectedNull("enableRecipeButton", "enable_recipe_button", reader)
                    }
                }
                13 -> {
                    enableStudioView = booleanAdapter.fromJson(reader)
                    if (enableStudioView == null) {
                        throw Util.unexpectedNull("enableStudioView", "enable_studio_view", reader)
                    }
                }
                14 -> {
                    enableEventTracking = booleanAdapter.fromJson(reader)
                    if (enableEventTracking == null) {
                        throw Util.unexpectedNull("enableEventTracking", "enable_event_tracking", reader)
                    }
                }
                15 -> {
                    orientation = orientationAdapter.fromJson(reader)
                    if (orientation == null) {
                        throw Util.unexpectedNull("orientation", "orientation", reader)
                    }
                }
                16 -> {
                    contentsType = contentsTypeAdapter.fromJson(reader)
                    if (contentsType == null) {
                        throw Util.unexpectedNull("contentsType", "contents_type", reader)
                    }
                }
                17 -> {
                    enableEc = booleanAdapter.fromJson(reader)
                    if (enableEc == null) {
                        throw Util.unexpectedNull("enableEc", "enable_ec", reader)
                    }
                }
                18 -> {
                    enableSpecialTalk = booleanAdapter.fromJson(reader)
                    if (enableSpecialTalk == null) {
                        throw Util.unexpectedNull("enableSpecialTalk", "enable_special_talk", reader)
                    }
                }
                // No null check: a null or absent teachers list is allowed.
                19 -> {
                    teachers = teachersAdapter.fromJson(reader)
                }
                20 -> {
                    program = programAdapter.fromJson(reader)
                }
                // Null is accepted here, so "promotional_text": null yields a null property.
                21 -> {
                    promotionalText = promotionalTextAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before validating lets the reader's error path reflect the finished
        // object.
        reader.endObject()

        // Checks run in declaration order, so only the first absent required key is reported; an
        // object missing both title and part reports title.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        } else if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        } else if (part == null) {
            throw Util.missingProperty("part", "part", reader)
        } else if (coverImageUrl == null) {
            throw Util.missingProperty("coverImageUrl", "cover_image_url", reader)
        } else if (startsAt == null) {
            throw Util.missingProperty("startsAt", "starts_at", reader)
        } else if (endsAt == null) {
            throw Util.missingProperty("endsAt", "ends_at", reader)
        } else if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        } else if (contentsPermission == null) {
            throw Util.missingProperty("contentsPermission", "contents_permission", reader)
        } else if (enableStamp == null) {
            throw Util.missingProperty("enableStamp", "enable_stamp", reader)
        } else if (enableGmStamp == null) {
            throw Util.missingProperty("enableGmStamp", "enable_gm_stamp", reader)
        } else if (enableRecipe == null) {
            throw Util.missingProperty("enableRecipe", "enable_recipe", reader)
        } else if (enableRecipeButton == null) {
            throw Util.missingProperty("enableRecipeButton", "enable_recipe_button", reader)
        } else if (enableStudioView == null) {
            throw Util.missingProperty("enableStudioView", "enable_studio_view", reader)
        } else if (enableEventTracking == null) {
            throw Util.missingProperty("enableEventTracking", "enable_event_tracking", reader)
        } else if (orientation == null) {
            throw Util.missingProperty("orientation", "orientation", reader)
        } else if (contentsType == null) {
            throw Util.missingProperty("contentsType", "contents_type", reader)
        } else if (enableEc == null) {
            throw Util.missingProperty("enableEc", "enable_ec", reader)
        } else if (enableSpecialTalk == null) {
            throw Util.missingProperty("enableSpecialTalk", "enable_special_talk", reader)
        }

        // Every required local is known non-null at this point because each null case above threw,
        // so Kotlin's smart casts let them pass as non-null arguments.
        return EpisodesEntity(id, title, description, part, coverImageUrl, startsAt,
            endsAt, status, contentsPermission, enableStamp, enableGmStamp, enableRecipe,
            enableRecipeButton, enableStudioView, enableEventTracking, orientation,
            contentsType, enableEc, enableSpecialTalk, teachers, program, promotionalText)
    }

    /**
     * Output is symmetric with fromJson's key table, so an entity written here reads back to equal
     * values if the nested adapters round-trip.
     */
    override fun toJson(writer: JsonWriter, episode: EpisodesEntity?) {
        // A null entity is refused; callers wanting to write null must wrap this adapter with
        // nullSafe, as the message says.
        if (episode == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Keys are written in the same order as the options table, and all 22 are always
            // emitted, including the three nullable ones.
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, episode.id)
            writer.name("title")
            stringAdapter.toJson(writer, episode.title)
            writer.name("description")
            stringAdapter.toJson(writer, episode.description)
            writer.name("part")
            intAdapter.toJson(writer, episode.part)
            writer.name("cover_image_url")
            stringAdapter.toJson(writer, episode.coverImageUrl)
            writer.name("starts_at")
            offsetDateTimeAdapter.toJson(writer, episode.startsAt)
            writer.name("ends_at")
            offsetDateTimeAdapter.toJson(writer, episode.endsAt)
            writer.name("status")
            statusAdapter.toJson(writer, episode.status)
            writer.name("contents_permission")
            contentsPermissionAdapter.toJson(writer, episode.contentsPermission)
            writer.name("enable_stamp")
            booleanAdapter.toJson(writer, episode.enableStamp)
            writer.name("enable_gm_stamp")
            booleanAdapter.toJson(writer, episode.enableGmStamp)
            writer.name("enable_recipe")
            booleanAdapter.toJson(writer, episode.enableRecipe)
            writer.name("enable_recipe_button")
            booleanAdapter.toJson(writer, episode.enableRecipeButton)
            writer.name("enable_studio_view")
            booleanAdapter.toJson(writer, episode.enableStudioView)
            writer.name("enable_event_tracking")
            booleanAdapter.toJson(writer, episode.enableEventTracking)
            writer.name("orientation")
            orientationAdapter.toJson(writer, episode.orientation)
            writer.name("contents_type")
            contentsTypeAdapter.toJson(writer, episode.contentsType)
            writer.name("enable_ec")
            booleanAdapter.toJson(writer, episode.enableEc)
            writer.name("enable_special_talk")
            booleanAdapter.toJson(writer, episode.enableSpecialTalk)
            // teachers, program and promotionalText are passed through even when null, leaving
            // null handling to those adapters.
            writer.name("teachers")
            teachersAdapter.toJson(writer, episode.teachers)
            writer.name("program")
            programAdapter.toJson(writer, episode.program)
            writer.name("promotional_text")
            promotionalTextAdapter.toJson(writer, episode.promotionalText)
            writer.endObject()
        }
    }

    /**
     * Returns a fixed label used when the adapter is printed or logged, identical for every
     * instance.
     */
    override fun toString(): String {
        // The capacity 36 equals the final length: 20 characters of the prefix, 1 for "(", 14 for
        // EpisodesEntity and 1 for ")", so the builder never grows.
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(")
        sb.append("EpisodesEntity")
        sb.append(')')
        val toString = sb.toString()
        return toString
    }
}
