/*
 * Maps ArchivePanel.FreeDordeRa to and from JSON with Moshi, pairing each Kotlin property with a
 * snake_case key, such as coverImageUrl with cover_image_url. Delegate adapters for Int, String,
 * OffsetDateTime, Plan, Program and List of Teacher are looked up once at construction and reused
 * in both directions. Reading collects values into local variables in whatever order the keys
 * arrive and constructs the object only after the closing brace, so a required key may appear
 * anywhere in the object. Writing emits every key in one fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.Plan
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * This uses the same twelve keys and the same null rules as the ended-episode adapter, only
 * building a FreeDordeRa.
 */
class ArchivePanel_FreeDordeRaJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArchivePanel.FreeDordeRa>() {
    /**
     * Indexes 0 through 11 come from the order of this list and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "title", "description", "part", "cover_image_url", "starts_at", "ends_at",
            "visibility_type", "contents_permission", "program", "teachers", "promotional_text")
    /**
     * One Int delegate serves both id and part; the trailing name only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")
    /**
     * Needs an OffsetDateTime adapter registered on the Moshi passed in, because Moshi provides
     * none by default; without one, constructing this class fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "startsAt")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "visibilityType")
    /**
     * contents_permission is required; the JSON shape it takes is decided by the Plan adapter that
     * Moshi supplies.
     */
    private val planAdapter: JsonAdapter<Plan> = moshi.adapter<Plan>(Plan::class.java, emptySet(),
            "contentsPermission")
    private val nullableProgramAdapter: JsonAdapter<Program?> =
            moshi.adapter<Program?>(Program::class.java, emptySet(), "program")
    /**
     * Built as the parameterized type List of Teacher so that Moshi returns its collection
     * adapter, which converts each element with the Teacher adapter.
     */
    private val nullableListOfTeacherAdapter: JsonAdapter<List<Teacher>?> =
            moshi.adapter<List<Teacher>?>(Types.newParameterizedType(List::class.java,
                    Teacher::class.java), emptySet(), "teachers")

    /**
     * 54 is 21 for the prefix, 32 for "ArchivePanel.FreeDordeRa" and 1 for ')'.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ArchivePanel.FreeDordeRa").append(')')
    }

    /**
     * Worked case: {"title":"a","part":2,"extra":[1,2]} skips "extra" and then fails at the end
     * with missingProperty for id, the first required field in constructor order that never
     * appeared.
     */
    override fun fromJson(reader: JsonReader): ArchivePanel . FreeDordeRa {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var part: Int? = null
        var coverImageUrl: String? = null
        var startsAt: OffsetDateTime? = null
        var endsAt: OffsetDateTime? = null
        var visibilityType: String? = null
        var contentsPermission: Plan? = null
        var program: Program? = null
        var teachers: List<Teacher>? = null
        var promotionalText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null on a required key throws here, before any later keys
                    // are read.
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
                    // Optional: both JSON null and a missing key leave visibilityType null, and
                    // the same holds for program, teachers and promotionalText.
                    visibilityType = nullableStringAdapter.fromJson(reader)

                }

                8 -> {
                    contentsPermission = planAdapter.fromJson(reader)
                    if (contentsPermission == null) {
                        throw Util.unexpectedNull("contentsPermission", "contents_permission",
                                reader)
                    }
                }

                9 -> {
                    program = nullableProgramAdapter.fromJson(reader)

                }

                10 -> {
                    teachers = nullableListOfTeacherAdapter.fromJson(reader)

                }

                11 -> {
                    promotionalText = nullableStringAdapter.fromJson(reader)

                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName left the unmatched name unread, which is why skipName runs before
                    // this skip of the value, nested object or array included.
                    reader.skipValue()
                }
            }
        }
        // After this point, a required variable that is still null can only mean its key was
        // absent.
        reader.endObject()
        // Required values go through an elvis with missingProperty, which reports the Kotlin name
        // and the JSON key; optional values pass through exactly as they were read.
        return ArchivePanel.FreeDordeRa(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                part = part ?: throw Util.missingProperty("part", "part", reader),
                coverImageUrl = coverImageUrl ?: throw Util.missingProperty("coverImageUrl",
                        "cover_image_url", reader),
                startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
                endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader),
                visibilityType = visibilityType,
                contentsPermission = contentsPermission ?: throw Util.missingProperty(
                        "contentsPermission", "contents_permission", reader),
                program = program,
                teachers = teachers,
                promotionalText = promotionalText
        )
    }

    /**
     * Throws on a null value instead of emitting JSON null at the root.
     */
    override fun toJson(writer: JsonWriter, value: ArchivePanel.FreeDordeRa?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including optional ones holding null; whether those reach the
        // output as null or are left out depends on the JsonWriter's serializeNulls setting.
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
        writer.name("visibility_type")
        nullableStringAdapter.toJson(writer, value.visibilityType)
        writer.name("contents_permission")
        planAdapter.toJson(writer, value.contentsPermission)
        writer.name("program")
        nullableProgramAdapter.toJson(writer, value.program)
        writer.name("teachers")
        nullableListOfTeacherAdapter.toJson(writer, value.teachers)
        writer.name("promotional_text")
        nullableStringAdapter.toJson(writer, value.promotionalText)
        writer.endObject()
    }
}
