/*
 * Converts between a JSON object and EpisodeDetailEntity.EpisodeEntity using Moshi's streaming
 * reader and writer. The options table gives each snake_case key a fixed index, and fromJson
 * switches on that index to choose one of the delegate adapters fetched from the Moshi instance
 * when this adapter is built. While the object is read, values collect in nullable locals. Only
 * after endObject are the nineteen required fields checked and the entity built; the fifteen
 * optional ones pass through as read. toJson writes the same keys in the same order, so the key
 * table, the when branches and the constructor arguments must change together.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Recipe
import com.torvera.android.torvera_tv.core.data.model.SpecialVideo
import com.torvera.android.torvera_tv.core.data.model.Streaming
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime
import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EpisodeDetailEntity_EpisodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EpisodeDetailEntity.EpisodeEntity>() {

    /**
     * Key order matters here. selectName returns the position of the matched key, so "id" is 0 and
     * "archive_comments_url" is 33, and the when branches in fromJson rely on exactly these
     * positions. Inserting or moving a name without renumbering those branches would store values
     * in the wrong locals. Prepared Options also let the reader match a key without building a
     * string for each name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "part",
        "cover_image_url",
        "starts_at",
        "ends_at",
        "status",
        "contents_permission",
        "enable_stamp",
        "enable_gm_stamp",
        "enable_recipe",
        "enable_recipe_button",
        "enable_studio_view",
        "enable_event_tracking",
        "orientation",
        "contents_type",
        "enable_ec",
        "enable_special_talk",
        "started_at",
        "ended_at",
        "teachers",
        "program",
        "streaming_url",
        "social_share_text",
        "archived_video_url",
        "archive_start_offset",
        "archive_expired_at",
        "recipes",
        "archive_streamings",
        "special_videos",
        "planning_text",
        "promotional_text",
        "archive_comments_url",
    )

    /**
     * Resolved once per adapter instance from the constructor's Moshi and shared by id and part.
     * It is built from Int::class.java, the primitive type, unlike archiveStartOffsetAdapter
     * below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by the three required strings: title, description and cover_image_url. A null result
     * for any of them is turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * Serves both required timestamps, starts_at and ends_at. This class defines no OffsetDateTime
     * parsing, so the accepted text format is whatever adapter the Moshi instance has registered
     * for that type.
     */
    private val startsAtAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "startsAt",
    )

    private val statusAdapter: JsonAdapter<ProgramStatus> = moshi.adapter(
        ProgramStatus::class.java,
        emptySet(),
        "status",
    )

    private val contentsPermissionAdapter: JsonAdapter<Plan> = moshi.adapter(
        Plan::class.java,
        emptySet(),
        "contentsPermission",
    )

    /**
     * One Boolean adapter serves all eight required enable_* flags, each of which fails on null or
     * on absence.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "enableStamp",
    )

    private val orientationAdapter: JsonAdapter<EpisodeOrientation> = moshi.adapter(
        EpisodeOrientation::class.java,
        emptySet(),
        "orientation",
    )

    /**
     * The contents_type key is decoded as an Eligibility value, not a type named after the key, so
     * changing that enum changes what this field accepts.
     */
    private val contentsTypeAdapter: JsonAdapter<Eligibility> = moshi.adapter(
        Eligibility::class.java,
        emptySet(),
        "contentsType",
    )

    /**
     * A second OffsetDateTime adapter, used for the optional started_at, ended_at and
     * archive_expired_at. Its results are stored without a null check, so a JSON null or a missing
     * key leaves those fields null.
     */
    private val startedAtAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "startedAt",
    )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves a List<Teacher> adapter
     * that converts each element rather than a raw List. The recipe, streaming and special-video
     * lists below are built the same way.
     */
    private val teachersAdapter: JsonAdapter<List<Teacher>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Teacher::class.java),
        emptySet(),
        "teachers",
    )

    private val programAdapter: JsonAdapter<Program> = moshi.adapter(
        Program::class.java,
        emptySet(),
        "program",
    )

    /**
     * Serves all six optional text fields, from streaming_url through archive_comments_url. None
     * of their results is null-checked.
     */
    private val streamingUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "streamingUrl",
    )

    /**
     * Uses the boxed Integer class, unlike intAdapter, because archive_start_offset is optional
     * and is stored as a nullable Int.
     */
    private val archiveStartOffsetAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "archiveStartOffset",
    )

    private val recipesAdapter: JsonAdapter<List<Recipe>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Recipe::class.java),
        emptySet(),
        "recipes",
    )

    private val archiveStreamingsAdapter: JsonAdapter<List<Streaming>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Streaming::class.java),
        emptySet(),
        "archiveStreamings",
    )

    private val specialVideosAdapter: JsonAdapter<List<SpecialVideo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SpecialVideo::class.java),
        emptySet(),
        "specialVideos",
    )

    @Suppress("unchecked_cast")
    override fun fromJson(reader: JsonReader): EpisodeDetailEntity.EpisodeEntity {
        // Throws unless the next token opens an object. Everything up to endObject reads
        // name/value pairs inside that one object.
        reader.beginObject()
        // Every local starts as null, so a null after the loop means the key never appeared. If a
        // key repeats, each occurrence overwrites the earlier one and the last one wins.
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
        var startedAt: OffsetDateTime? = null
        var endedAt: OffsetDateTime? = null
        var teachers: List<Teacher>? = null
        var program: Program? = null
        var streamingUrl: String? = null
        var socialShareText: String? = null
        var archivedVideoUrl: String? = null
        var archiveStartOffset: Int? = null
        var archiveExpiredAt: OffsetDateTime? = null
        var recipes: List<Recipe>? = null
        var archiveStreamings: List<Streaming>? = null
        var specialVideos: List<SpecialVideo>? = null
        var planningText: String? = null
        var promotionalText: String? = null
        var archiveCommentsUrl: String? = null
        // Keys may arrive in any order. The loop stops at the object's closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields (indices 0 to 18) reject an explicit JSON null at once.
                // unexpectedNull builds an exception that names the Kotlin property, the JSON key
                // and the reader's path. For example, "title": null fails here and is not reported
                // as missing later.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )

                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader,
                )

                3 -> part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "part",
                    "part",
                    reader,
                )

                4 -> coverImageUrl =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coverImageUrl",
                        "cover_image_url",
                        reader,
                    )

                5 -> startsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startsAt",
                    "starts_at",
                    reader,
                )

                // ends_at reuses startsAtAdapter, so both required timestamps follow the same
                // parsing rules.
                6 -> endsAt = startsAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endsAt",
                    "ends_at",
                    reader,
                )

                7 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader,
                )

                8 -> contentsPermission =
                    contentsPermissionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentsPermission",
                        "contents_permission",
                        reader,
                    )

                9 -> enableStamp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enableStamp",
                    "enable_stamp",
                    reader,
                )

                10 -> enableGmStamp =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enableGmStamp",
                        "enable_gm_stamp",
                        reader,
                    )

                11 -> enableRecipe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enableRecipe",
                    "enable_recipe",
                    reader,
                )

                12 -> enableRecipeButton =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enableRecipeButton",
                        "enable_recipe_button",
                        reader,
                    )

                13 -> enableStudioView =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enableStudioView",
                        "enable_studio_view",
                        reader,
                    )

                14 -> enableEventTracking =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enableEventTracking",
                        "enable_event_tracking",
                        reader,
                    )

                15 -> orientation = orientationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orientation",
                    "orientation",
                    reader,
                )

                16 -> contentsType =
                    contentsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentsType",
                        "contents_type",
                        reader,
                    )

                17 -> enableEc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enableEc",
                    "enable_ec",
                    reader,
                )

                18 -> enableSpecialTalk =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enableSpecialTalk",
                        "enable_special_talk",
                        reader,
                    )

                // From index 19 on, fields are optional and the adapter's result, null included,
                // is stored as is. An explicit null and a missing key therefore give the same
                // entity.
                19 -> startedAt = startedAtAdapter.fromJson(reader)
                20 -> endedAt = startedAtAdapter.fromJson(reader)
                21 -> teachers = teachersAdapter.fromJson(reader)
                22 -> program = programAdapter.fromJson(reader)
                23 -> streamingUrl = streamingUrlAdapter.fromJson(reader)
                // socialShareText and the later text fields reuse streamingUrlAdapter only because
                // they share the String type. Their names have no link to streaming.
                24 -> socialShareText = streamingUrlAdapter.fromJson(reader)
                25 -> archivedVideoUrl = streamingUrlAdapter.fromJson(reader)
                26 -> archiveStartOffset = archiveStartOffsetAdapter.fromJson(reader)
                // archive_expired_at shares the optional timestamp adapter with started_at and
                // ended_at.
                27 -> archiveExpiredAt = startedAtAdapter.fromJson(reader)
                28 -> recipes = recipesAdapter.fromJson(reader)
                29 -> archiveStreamings = archiveStreamingsAdapter.fromJson(reader)
                30 -> specialVideos = specialVideosAdapter.fromJson(reader)
                31 -> planningText = streamingUrlAdapter.fromJson(reader)
                32 -> promotionalText = streamingUrlAdapter.fromJson(reader)
                33 -> archiveCommentsUrl = streamingUrlAdapter.fromJson(reader)
                -1 -> {
                    // Unknown key: skipName drops the name and skipValue drops the whole value,
                    // including nested objects or arrays. Extra server fields are therefore
                    // ignored and do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation. The reader is left just past this object,
        // and a missing-property error raised below reports that position.
        reader.endObject()
        // Required values are checked in constructor-argument order, so only the first absent one
        // is reported. For example, {"id": 1} passes the id check and then throws a
        // missing-property error naming title and its JSON key.
        return EpisodeDetailEntity.EpisodeEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader,
            ),
            part = part ?: throw Util.missingProperty("part", "part", reader),
            coverImageUrl = coverImageUrl ?: throw Util.missingProperty(
                "coverImageUrl",
                "cover_image_url",
                reader,
            ),
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
            endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            contentsPermission = contentsPermission ?: throw Util.missingProperty(
                "contentsPermission",
                "contents_permission",
                reader,
            ),
            enableStamp = enableStamp ?: throw Util.missingProperty(
                "enableStamp",
                "enable_stamp",
                reader,
            ),
            enableGmStamp = enableGmStamp ?: throw Util.missingProperty(
                "enableGmStamp",
                "enable_gm_stamp",
                reader,
            ),
            enableRecipe = enableRecipe ?: throw Util.missingProperty(
                "enableRecipe",
                "enable_recipe",
                reader,
            ),
            enableRecipeButton = enableRecipeButton ?: throw Util.missingProperty(
                "enableRecipeButton",
                "enable_recipe_button",
                reader,
            ),
            enableStudioView = enableStudioView ?: throw Util.missingProperty(
                "enableStudioView",
                "enable_studio_view",
                reader,
            ),
            enableEventTracking = enableEventTracking ?: throw Util.missingProperty(
                "enableEventTracking",
                "enable_event_tracking",
                reader,
            ),
            orientation = orientation ?: throw Util.missingProperty(
                "orientation",
                "orientation",
                reader,
            ),
            contentsType = contentsType ?: throw Util.missingProperty(
                "contentsType",
                "contents_type",
                reader,
            ),
            enableEc = enableEc ?: throw Util.missingProperty("enableEc", "enable_ec", reader),
            enableSpecialTalk = enableSpecialTalk ?: throw Util.missingProperty(
                "enableSpecialTalk",
                "enable_special_talk",
                reader,
            ),
            startedAt = startedAt,
            endedAt = endedAt,
            teachers = teachers,
            program = program,
            streamingUrl = streamingUrl,
            socialShareText = socialShareText,
            archivedVideoUrl = archivedVideoUrl,
            archiveStartOffset = archiveStartOffset,
            archiveExpiredAt = archiveExpiredAt,
            recipes = recipes,
            archiveStreamings = archiveStreamings,
            specialVideos = specialVideos,
            planningText = planningText,
            promotionalText = promotionalText,
            archiveCommentsUrl = archiveCommentsUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EpisodeDetailEntity.EpisodeEntity?,
    ) {
        // A null entity is refused. Callers that need a JSON null must wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Fields are written in the order of the options table. Each name is followed at once by
        // its value, which JsonWriter requires between names.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("part")
        intAdapter.toJson(writer, value.part)
        writer.name("cover_image_url")
        stringAdapter.toJson(writer, value.coverImageUrl)
        writer.name("starts_at")
        startsAtAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        startsAtAdapter.toJson(writer, value.endsAt)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("contents_permission")
        contentsPermissionAdapter.toJson(writer, value.contentsPermission)
        writer.name("enable_stamp")
        booleanAdapter.toJson(writer, value.enableStamp)
        writer.name("enable_gm_stamp")
        booleanAdapter.toJson(writer, value.enableGmStamp)
        writer.name("enable_recipe")
        booleanAdapter.toJson(writer, value.enableRecipe)
        writer.name("enable_recipe_button")
        booleanAdapter.toJson(writer, value.enableRecipeButton)
        writer.name("enable_studio_view")
        booleanAdapter.toJson(writer, value.enableStudioView)
        writer.name("enable_event_tracking")
        booleanAdapter.toJson(writer, value.enableEventTracking)
        writer.name("orientation")
        orientationAdapter.toJson(writer, value.orientation)
        writer.name("contents_type")
        contentsTypeAdapter.toJson(writer, value.contentsType)
        writer.name("enable_ec")
        booleanAdapter.toJson(writer, value.enableEc)
        writer.name("enable_special_talk")
        booleanAdapter.toJson(writer, value.enableSpecialTalk)
        writer.name("started_at")
        // Optional fields are passed to their adapters even when null. How a null is written, or
        // whether it is written at all, is left to that adapter and the writer's settings.
        startedAtAdapter.toJson(writer, value.startedAt)
        writer.name("ended_at")
        startedAtAdapter.toJson(writer, value.endedAt)
        writer.name("teachers")
        teachersAdapter.toJson(writer, value.teachers)
        writer.name("program")
        programAdapter.toJson(writer, value.program)
        writer.name("streaming_url")
        streamingUrlAdapter.toJson(writer, value.streamingUrl)
        writer.name("social_share_text")
        streamingUrlAdapter.toJson(writer, value.socialShareText)
        writer.name("archived_video_url")
        streamingUrlAdapter.toJson(writer, value.archivedVideoUrl)
        writer.name("archive_start_offset")
        archiveStartOffsetAdapter.toJson(writer, value.archiveStartOffset)
        writer.name("archive_expired_at")
        startedAtAdapter.toJson(writer, value.archiveExpiredAt)
        writer.name("recipes")
        recipesAdapter.toJson(writer, value.recipes)
        writer.name("archive_streamings")
        archiveStreamingsAdapter.toJson(writer, value.archiveStreamings)
        writer.name("special_videos")
        specialVideosAdapter.toJson(writer, value.specialVideos)
        writer.name("planning_text")
        streamingUrlAdapter.toJson(writer, value.planningText)
        writer.name("promotional_text")
        streamingUrlAdapter.toJson(writer, value.promotionalText)
        writer.name("archive_comments_url")
        streamingUrlAdapter.toJson(writer, value.archiveCommentsUrl)
        writer.endObject()
    }

    /**
     * The 55 is only the builder's starting capacity. The result is always the same fixed text.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("EpisodeDetailEntity.EpisodeEntity")
        append(')')
    }
}
