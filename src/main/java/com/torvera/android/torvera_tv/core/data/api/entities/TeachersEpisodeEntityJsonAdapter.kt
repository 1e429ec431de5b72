/*
 * Converts TeachersEpisodeEntity to and from JSON by delegating each field to a child adapter
 * fetched from the Moshi instance when this adapter is built. Reading walks the object key by key
 * and matches names through a precomputed options table whose index order drives the branches of
 * fromJson. It then checks that every required field was seen before calling the constructor.
 * Required fields fail on an explicit JSON null as soon as it is read, and on absence only after
 * the whole object is consumed. Writing emits all twenty-two keys in one fixed order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import app.live.Eligibility
import app.live.EpisodeOrientation
import app.live.Plan
import app.live.ProgramStatus
import com.torvera.android.torvera_tv.core.data.model.Program
import com.torvera.android.torvera_tv.core.data.model.Teacher
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to resolve child adapters in the property initializers below. All
 * lookups happen once, at construction, so a Moshi instance with no adapter for a referenced type
 * makes construction fail rather than a later read.
 */
class TeachersEpisodeEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeachersEpisodeEntity>() {
    /**
     * Key names in the order selectName reports them: the position of each name is the number
     * matched in fromJson's when, so inserting or reordering an entry shifts every later branch
     * onto the wrong field. For example, starts_at sits at index 5 and is read by branch 5.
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
        "started_at",
        "ended_at",
        "teachers",
        "program",
        "promotional_text",
    )
    /**
     * Resolved against the primitive int class; the final string argument only names a field for
     * the lookup and does not restrict this adapter, which also decodes part.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )
    /**
     * Shared by title, description and cover_image_url despite the title label, since the lookup
     * depends on the type and annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "title",
    )
    /**
     * Moshi has no built-in OffsetDateTime support, so this needs an adapter registered on the
     * Moshi instance; it serves both starts_at and ends_at.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "startsAt",
    )
    private val statusAdapter: JsonAdapter<ProgramStatus> = moshi.adapter<ProgramStatus>(
        ProgramStatus::class.java,
        emptySet(),
        "status",
    )
    private val contentsPermissionAdapter: JsonAdapter<Plan> = moshi.adapter<Plan>(
        Plan::class.java,
        emptySet(),
        "contentsPermission",
    )
    /**
     * One primitive Boolean adapter serves all six enable_ flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enableStamp",
    )
    private val orientationAdapter: JsonAdapter<EpisodeOrientation> = moshi.adapter<EpisodeOrientation>(
        EpisodeOrientation::class.java,
        emptySet(),
        "orientation",
    )
    private val contentsTypeAdapter: JsonAdapter<Eligibility> = moshi.adapter<Eligibility>(
        Eligibility::class.java,
        emptySet(),
        "contentsType",
    )
    /**
     * Same lookup as offsetDateTimeAdapter; the nullable declared type lets started_at and
     * ended_at store whatever null it returns without a throw.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
        OffsetDateTime::class.java,
        emptySet(),
        "startedAt",
    )
    /**
     * Built as a parameterized List of Teacher so the element type reaches Moshi despite erasure
     * and each element is decoded as a Teacher.
     */
    private val teachersAdapter: JsonAdapter<List<Teacher>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Teacher::class.java),
        emptySet(),
        "teachers",
    )
    private val programAdapter: JsonAdapter<Program?> = moshi.adapter<Program?>(
        Program::class.java,
        emptySet(),
        "program"
    )
    /**
     * A second String lookup, typed nullable so promotional_text can hold null, unlike the
     * stringAdapter results, which are checked.
     */
    private val promotionalTextAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "promotionalText",
    )

    /**
     * Label returned when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TeachersEpisodeEntity)"

    /**
     * Accumulates each field in a nullable local, then builds the entity once the object ends. A
     * required key whose value is JSON null throws unexpectedNull immediately, so
     * {"id":5,"title":null} fails at title. A required key never seen leaves its local null and
     * throws missingProperty after the loop, so {"id":5} passes the loop and fails at title. A key
     * that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): TeachersEpisodeEntity {
        // Null in these locals means the key has not been seen yet; nothing else records whether a
        // key was present.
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
        var startedAt: OffsetDateTime? = null
        var endedAt: OffsetDateTime? = null
        var teachers: List<Teacher>? = null
        var program: Program? = null
        var promotionalText: String? = null

        // Consumes the opening brace; a value that is not an object throws here before any field
        // is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options when it matches, or
            // returns -1 and leaves the unknown name unread.
            when (reader.selectName(options)) {
                // The child fromJson reads exactly one value and leaves the reader at the next
                // name; the elvis turns a decoded null into a JsonDataException naming both the
                // Kotlin property and the JSON key.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> part = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("part", "part", reader)
                4 -> coverImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "coverImageUrl",
                        "cover_image_url",
                        reader
                    )

                5 -> startsAt = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startsAt", "starts_at", reader)

                6 -> endsAt = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endsAt", "ends_at", reader)

                7 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                8 -> contentsPermission = contentsPermissionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contentsPermission",
                        "contents_permission",
                        reader
                    )

                9 -> enableStamp = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "enableStamp",
                        "enable_stamp",
                        reader
                    )

                10 -> enableGmStamp = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "enableGmStamp",
                        "enable_gm_stamp",
                        reader
                    )

                11 -> enableRecipe = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "enableRecipe",
                        "enable_recipe",
                        reader
                    )

                12 -> enableRecipeButton = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "enableRecipeButton",
                        "enable_recipe_button",
                        reader
                    )

                13 -> enableStudioView = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "enableStudioView",
                        "enable_studio_view",
                        reader
                    )

                14 -> enableEventTracking = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "enableEventTracking",
                        "enable_event_tracking",
                        reader
                    )

                15 -> orientation = orientationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orientation", "orientation", reader)

                16 -> contentsType = contentsTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contentsType",
                        "contents_type",
                        reader
                    )

                // The optional keys skip the null check, so an explicit null and an absent key
                // both leave these fields null.
                17 -> startedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                18 -> endedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                19 -> teachers = teachersAdapter.fromJson(reader)
                20 -> program = programAdapter.fromJson(reader)
                21 -> promotionalText = promotionalTextAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name must be consumed before its value, otherwise skipValue
                    // would see the name token; together these let unknown keys pass without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object here leaves the reader positioned after it for any caller reading an
        // enclosing document.
        reader.endObject()
        // Required fields are checked in constructor argument order, so when several keys are
        // missing the error reports the first of id, title, description and so on.
        return TeachersEpisodeEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            part = part ?: throw Util.missingProperty("part", "part", reader),
            coverImageUrl = coverImageUrl ?: throw Util.missingProperty(
                "coverImageUrl",
                "cover_image_url",
                reader
            ),
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
            endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            contentsPermission = contentsPermission ?: throw Util.missingProperty(
                "contentsPermission",
                "contents_permission",
                reader
            ),
            enableStamp = enableStamp ?: throw Util.missingProperty(
                "enableStamp",
                "enable_stamp",
                reader
            ),
            enableGmStamp = enableGmStamp ?: throw Util.missingProperty(
                "enableGmStamp",
                "enable_gm_stamp",
                reader
            ),
            enableRecipe = enableRecipe ?: throw Util.missingProperty(
                "enableRecipe",
                "enable_recipe",
                reader
            ),
            enableRecipeButton = enableRecipeButton ?: throw Util.missingProperty(
                "enableRecipeButton",
                "enable_recipe_button",
                reader
            ),
            enableStudioView = enableStudioView ?: throw Util.missingProperty(
                "enableStudioView",
                "enable_studio_view",
                reader
            ),
            enableEventTracking = enableEventTracking ?: throw Util.missingProperty(
                "enableEventTracking",
                "enable_event_tracking",
                reader
            ),
            orientation = orientation ?: throw Util.missingProperty(
                "orientation",
                "orientation",
                reader
            ),
            contentsType = contentsType ?: throw Util.missingProperty(
                "contentsType",
                "contents_type",
                reader
            ),
            startedAt = startedAt,
            endedAt = endedAt,
            teachers = teachers,
            program = program,
            promotionalText = promotionalText,
        )
    }

    /**
     * Writes every key in the same order as options, nullable ones included; how a null child
     * value is written is left to the child adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: TeachersEpisodeEntity?) {
        // This adapter rejects a null entity outright instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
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
        offsetDateTimeAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        offsetDateTimeAdapter.toJson(writer, value.endsAt)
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
        writer.name("started_at")
        nullableOffsetDateTimeAdapter.toJson(writer, value.startedAt)
        writer.name("ended_at")
        nullableOffsetDateTimeAdapter.toJson(writer, value.endedAt)
        writer.name("teachers")
        teachersAdapter.toJson(writer, value.teachers)
        writer.name("program")
        programAdapter.toJson(writer, value.program)
        writer.name("promotional_text")
        promotionalTextAdapter.toJson(writer, value.promotionalText)
        writer.endObject()
    }
}
