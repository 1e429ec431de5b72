/*
 * Reads and writes SpecialTalkMe as a JSON object with six snake_case keys: two ints, three
 * strings and an optional nested meeting_attendee object. fromJson streams the object and sends
 * each recognised key, by its index in options, to a typed adapter. It holds values in nullable
 * locals until the end, when every field except meetingAttendee must be present. toJson writes all
 * six keys in a fixed order, and the nested object is read and written by the adapter Moshi
 * supplies for SpecialTalkMeMeetingAttendee.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialTalkMeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecialTalkMe>() {

    /**
     * Positions 0 to 5 are the indices the when in fromJson matches on. Reordering this list
     * without reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_id",
        "user_name",
        "user_icon_image_url",
        "comment",
        "meeting_attendee"
    )

    /**
     * This primitive Int adapter is shared by id and user_id. A number that an Int cannot hold
     * exactly, such as 1.5, makes the read fail instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id"
    )

    /**
     * One String adapter serves user_name, user_icon_image_url and comment.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userName"
    )

    /**
     * This is the only adapter typed as nullable, so meeting_attendee may be absent or JSON null,
     * and in both cases meetingAttendee stays null.
     */
    private val nullableSpecialTalkMeMeetingAttendeeAdapter:
            JsonAdapter<SpecialTalkMeMeetingAttendee?> = moshi.adapter(
        SpecialTalkMeMeetingAttendee::class.java,
        emptySet(),
        "meetingAttendee"
    )

    override fun fromJson(reader: JsonReader): SpecialTalkMe {
        var id: Int? = null
        var userId: Int? = null
        var userName: String? = null
        var userIconImageUrl: String? = null
        var comment: String? = null
        var meetingAttendee: SpecialTalkMeMeetingAttendee? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }

                2 -> {
                    userName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userName", "user_name", reader)
                }

                3 -> {
                    userIconImageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userIconImageUrl",
                            "user_icon_image_url",
                            reader
                        )
                }

                4 -> {
                    comment = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("comment", "comment", reader)
                }

                // Unlike the other branches, a JSON null here is accepted and simply leaves
                // meetingAttendee null.
                5 -> {
                    meetingAttendee = nullableSpecialTalkMeMeetingAttendeeAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unknown name unread, so skipping both the name and the
                    // value keeps the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys are checked in parameter order. For example,
        // {"id":1,"user_id":2,"user_name":"n","user_icon_image_url":"u","comment":"c"} builds with
        // meetingAttendee null, while dropping "comment" from it throws missingProperty for
        // comment.
        return SpecialTalkMe(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty(
                "userId",
                "user_id",
                reader
            ),
            userName = userName ?: throw Util.missingProperty(
                "userName",
                "user_name",
                reader
            ),
            userIconImageUrl = userIconImageUrl ?: throw Util.missingProperty(
                "userIconImageUrl",
                "user_icon_image_url",
                reader
            ),
            comment = comment ?: throw Util.missingProperty(
                "comment",
                "comment",
                reader
            ),
            meetingAttendee = meetingAttendee
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecialTalkMe?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("user_name")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("user_icon_image_url")
        stringAdapter.toJson(writer, value_.userIconImageUrl)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        // The key is written even when meetingAttendee is null. With the writer's default
        // serializeNulls off, a null value drops the key; with serializeNulls on, it appears as
        // null.
        writer.name("meeting_attendee")
        nullableSpecialTalkMeMeetingAttendeeAdapter.toJson(writer, value_.meetingAttendee)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SpecialTalkMe").append(')')
    }
}
