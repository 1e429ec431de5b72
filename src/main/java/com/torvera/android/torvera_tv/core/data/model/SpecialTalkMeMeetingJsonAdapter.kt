/*
 * Converts between JSON objects and SpecialTalkMeMeeting, requiring all three fields to be present
 * and non-null. Adapters for String and for the placement type are fetched from Moshi once, and
 * the single String adapter serves both the id and the region. fromJson collects values while
 * scanning the keys and builds the object only after the whole JSON object has been consumed.
 * toJson emits the keys in declaration order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpecialTalkMeMeetingJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialTalkMeMeeting>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meeting_id", "media_placement", "media_region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "meetingId")

    private val specialTalkMeMedialPlacementAdapter: JsonAdapter<SpecialTalkMeMedialPlacement> = moshi.adapter(SpecialTalkMeMedialPlacement::class.java, emptySet(), "mediaPlacement")

    override fun fromJson(reader: JsonReader): SpecialTalkMeMeeting {
        reader.beginObject()
        var meetingId: String? = null
        var mediaPlacement: SpecialTalkMeMedialPlacement? = null
        var mediaRegion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull, which names both the
                // Kotlin property and the JSON key. A repeated key simply overwrites the earlier
                // value.
                0 -> meetingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meetingId", "meeting_id", reader)
                1 -> mediaPlacement = specialTalkMeMedialPlacementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaPlacement", "media_placement", reader)
                2 -> mediaRegion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaRegion", "media_region", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, so {"meeting_id":"a"} fails on
        // media_placement, the first absent property in argument order.
        return SpecialTalkMeMeeting(
            meetingId = meetingId ?: throw Util.missingProperty("meetingId", "meeting_id", reader),
            mediaPlacement = mediaPlacement ?: throw Util.missingProperty("mediaPlacement", "media_placement", reader),
            mediaRegion = mediaRegion ?: throw Util.missingProperty("mediaRegion", "media_region", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecialTalkMeMeeting?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meeting_id")
        stringAdapter.toJson(writer, value_.meetingId)
        writer.name("media_placement")
        specialTalkMeMedialPlacementAdapter.toJson(writer, value_.mediaPlacement)
        writer.name("media_region")
        stringAdapter.toJson(writer, value_.mediaRegion)
        writer.endObject()
    }

    override fun toString(): String {
        // 42 = 21 characters of prefix + 20 of the type name + 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("SpecialTalkMeMeeting").append(')')
        }
    }

}
