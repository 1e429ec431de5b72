/*
 * Converts SpecialTalkMeAttendee to and from a JSON object with the keys attendee_id and
 * join_token, both required non-null strings. fromJson reads the keys in any order into nullable
 * locals and builds the object only after the whole JSON object is consumed. toJson writes both
 * keys back in a fixed order through the same String adapter.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialTalkMeAttendeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecialTalkMeAttendee>() {

    /**
     * The position of each name in this list is the index selectName returns, so this order must
     * match the when branches in fromJson: 0 is attendee_id and 1 is join_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attendee_id",
        "join_token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attendeeId"
    )

    override fun fromJson(reader: JsonReader): SpecialTalkMeAttendee {
        var attendeeId: String? = null
        var joinToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming the name. Both the
            // name and its value are then skipped, so an extra key such as "x":[1,2] is ignored. A
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    attendeeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "attendeeId",
                            "attendee_id",
                            reader
                        )
                }

                1 -> {
                    joinToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "joinToken",
                            "join_token",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only keys that never appeared fail here, after endObject. For example,
        // {"attendee_id":"a"} throws missingProperty for joinToken. An explicit null has already
        // thrown unexpectedNull inside the loop.
        return SpecialTalkMeAttendee(
            attendeeId = attendeeId ?: throw Util.missingProperty(
                "attendeeId",
                "attendee_id",
                reader
            ),
            joinToken = joinToken ?: throw Util.missingProperty(
                "joinToken",
                "join_token",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecialTalkMeAttendee?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed and does not depend on the order the keys were read in.
        writer.beginObject()
        writer.name("attendee_id")
        stringAdapter.toJson(writer, value_.attendeeId)
        writer.name("join_token")
        stringAdapter.toJson(writer, value_.joinToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SpecialTalkMeAttendee").append(')')
    }
}
