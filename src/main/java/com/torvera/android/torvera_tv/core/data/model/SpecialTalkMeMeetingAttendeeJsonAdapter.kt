/*
 * Converts between JSON objects and SpecialTalkMeMeetingAttendee, handing each of the three fields
 * to an adapter fetched from Moshi once, at construction. fromJson scans the object's keys against
 * a fixed name table and keeps whatever it finds, so any field may end up null. toJson writes the
 * three keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.threeten.bp.LocalDateTime

class SpecialTalkMeMeetingAttendeeJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialTalkMeMeetingAttendee>() {
    /**
     * The positions 0, 1 and 2 here select the branches of the when in fromJson, so reordering
     * this list means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("called_at", "meeting", "attendee")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "calledAt")

    private val nullableSpecialTalkMeMeetingAdapter: JsonAdapter<SpecialTalkMeMeeting?> = moshi.adapter(SpecialTalkMeMeeting::class.java, emptySet(), "meeting")

    private val nullableSpecialTalkMeAttendeeAdapter: JsonAdapter<SpecialTalkMeAttendee?> = moshi.adapter(SpecialTalkMeAttendee::class.java, emptySet(), "attendee")

    override fun fromJson(reader: JsonReader): SpecialTalkMeMeetingAttendee {
        reader.beginObject()
        var calledAt: LocalDateTime? = null
        var meeting: SpecialTalkMeMeeting? = null
        var attendee: SpecialTalkMeAttendee? = null
        // A key that appears twice is read again, and its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> calledAt = nullableLocalDateTimeAdapter.fromJson(reader)
                1 -> meeting = nullableSpecialTalkMeMeetingAdapter.fromJson(reader)
                2 -> attendee = nullableSpecialTalkMeAttendeeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave their variable null, so an empty object {} produces an instance with
        // all three fields null.
        return SpecialTalkMeMeetingAttendee(
            calledAt = calledAt,
            meeting = meeting,
            attendee = attendee
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecialTalkMeMeetingAttendee?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("called_at")
        nullableLocalDateTimeAdapter.toJson(writer, value_.calledAt)
        writer.name("meeting")
        nullableSpecialTalkMeMeetingAdapter.toJson(writer, value_.meeting)
        writer.name("attendee")
        nullableSpecialTalkMeAttendeeAdapter.toJson(writer, value_.attendee)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 50 is the exact length: 21 characters of prefix, 28 of the type name and 1 for
        // the closing parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("SpecialTalkMeMeetingAttendee").append(')')
        }
    }
}
