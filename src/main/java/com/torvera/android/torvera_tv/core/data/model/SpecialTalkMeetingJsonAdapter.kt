/*
 * Converts SpecialTalkMeeting objects to and from JSON objects with snake_case keys. The
 * constructor gets one adapter per value type from the given Moshi instance. fromJson matches each
 * key against options, stores its value in a local variable, and builds the model after the object
 * closes. Only id is required. The two timestamps and the attendee list stay null when their keys
 * are absent. toJson writes all four keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.OffsetDateTime

class SpecialTalkMeetingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecialTalkMeeting>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson (for example, "ended_at" is 2).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "started_at", "ended_at", "special_talk_attendees")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One adapter serves both started_at and ended_at, because both hold the same type.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(),
        "startedAt")

    private val specialTalkAttendeesAdapter: JsonAdapter<List<SpecialTalkAttendee>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SpecialTalkAttendee::class.java), emptySet(), "specialTalkAttendees")

    /**
     * A capacity of 40 is the exact length of "GeneratedJsonAdapter(SpecialTalkMeeting)": 21 + 18
     * + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SpecialTalkMeeting").append(')') }

    override fun fromJson(reader: JsonReader): SpecialTalkMeeting = reader.run {
        var id: Int? = null
        var startedAt: OffsetDateTime? = null
        var endedAt: OffsetDateTime? = null
        var specialTalkAttendees: List<SpecialTalkAttendee>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // An explicit JSON null for id fails here, at the key itself, instead of later as
                // a missing property.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                // Timestamps are nullable, so a JSON null is simply stored.
                1 -> startedAt = offsetDateTimeAdapter.fromJson(reader)
                2 -> endedAt = offsetDateTimeAdapter.fromJson(reader)
                3 -> specialTalkAttendees = specialTalkAttendeesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // If a key repeats, the last value read wins because each branch overwrites its variable.
        // If there is no id at all, the build throws.
        SpecialTalkMeeting(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            startedAt = startedAt,
            endedAt = endedAt,
            specialTalkAttendees = specialTalkAttendees
        )
    }

    override fun toJson(writer: JsonWriter, value: SpecialTalkMeeting?) {
        // Null values are rejected because this adapter only writes objects; nullable callers must
        // go through nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("started_at")
        offsetDateTimeAdapter.toJson(writer, value.startedAt)
        writer.name("ended_at")
        offsetDateTimeAdapter.toJson(writer, value.endedAt)
        writer.name("special_talk_attendees")
        specialTalkAttendeesAdapter.toJson(writer, value.specialTalkAttendees)
        writer.endObject()
    }
}
