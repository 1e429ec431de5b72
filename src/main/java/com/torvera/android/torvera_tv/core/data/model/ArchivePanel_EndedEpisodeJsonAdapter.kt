/*
 * Converts ArchivePanel.EndedEpisode to and from a twelve-key JSON object with snake_case keys,
 * using Moshi. The constructor looks up one delegate adapter per value type from the Moshi passed
 * in, and both fromJson and toJson send every field through those delegates. fromJson fills local
 * variables as keys arrive in any order and builds the object only after the closing brace,
 * failing if a required key was absent. toJson writes all twelve keys in one fixed order. Eight
 * fields are required and non-null, while visibility_type, program, teachers and promotional_text
 * may be null or missing.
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

class ArchivePanel_EndedEpisodeJsonAdapter(moshi: Moshi) : JsonAdapter<ArchivePanel.EndedEpisode>() {
    /**
     * Key order fixes the indexes that selectName returns: "id" is 0 and "promotional_text" is 11,
     * matching the when branches in fromJson, so adding or reordering a key means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "title", "description", "part", "cover_image_url", "starts_at", "ends_at",
            "visibility_type", "contents_permission", "program", "teachers", "promotional_text")
    /**
     * Delegates are kept per type, not per field: this one reads and writes both id and part, and
     * the trailing name only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")
    /**
     * Moshi has no built-in OffsetDateTime adapter, so the Moshi given here needs one registered;
     * the lookup runs in the constructor, so a missing adapter fails when this class is created.
     * It serves starts_at and ends_at.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "startsAt")
    /**
     * Shared by visibility_type and promotional_text; it is resolved for String like
     * stringAdapter, and the difference lies in fromJson keeping its null result instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "visibilityType")
    private val planAdapter: JsonAdapter<Plan> = moshi.adapter<Plan>(Plan::class.java, emptySet(),
            "contentsPermission")
    private val nullableProgramAdapter: JsonAdapter<Program?> =
            moshi.adapter<Program?>(Program::class.java, emptySet(), "program")
    private val nullableListOfTeacherAdapter: JsonAdapter<List<Teacher>?> =
            moshi.adapter<List<Teacher>?>(Types.newParameterizedType(List::class.java,
                    Teacher::class.java), emptySet(), "teachers")

    /**
     * Capacity 47 is 21 characters for "GeneratedJsonAdapter(", 25 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ArchivePanel.EndedEpisode").append(')')
    }

    /**
     * Every variable starts null, so after the object closes a null means the key never appeared.
     * A key seen twice keeps its last value: {"id":7,"id":9,...} yields id 9.
     */
    override fun fromJson(reader: JsonReader): ArchivePanel . EndedEpisode {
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
            // selectName consumes the name only when it matches an entry in options; otherwise it
            // returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A key that is present with JSON null fails here at once, with a
                    // JsonDataException naming the property, the key and the reader path, and does
                    // not wait for the missing-key check after the loop.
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
                    // There is no null check: visibility_type, like program, teachers and
                    // promotional_text, accepts JSON null and stays null when absent.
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
                    // Skips the whole value, nested objects and arrays included, so the loop
                    // resumes at the next key; an extra key such as "rating" ends up here.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the required-key checks below run only after every key in
        // the object has been read.
        reader.endObject()
        // A required variable that is still null here means its key never appeared, and the elvis
        // throws missingProperty for the first such field in constructor order. For example, an
        // object lacking both part and ends_at reports part.
        return ArchivePanel.EndedEpisode(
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
     * Rejects a null root value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ArchivePanel.EndedEpisode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all twelve keys in the order of options, each through the same delegate fromJson
        // uses for it. Whether optional fields holding null appear as null or are dropped depends
        // on the writer's serializeNulls setting.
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
