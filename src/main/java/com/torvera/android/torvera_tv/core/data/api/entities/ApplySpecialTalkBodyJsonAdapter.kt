/*
 * Converts ApplySpecialTalkBody to and from a JSON object with a single comment key. Reading walks
 * the object's keys, matches each against options and keeps only the comment string, while writing
 * emits that one key. Both directions share stringAdapter.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplySpecialTalkBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ApplySpecialTalkBody>() {
    /**
     * selectName returns 0 for comment and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "comment"
    )

    override fun fromJson(reader: JsonReader): ApplySpecialTalkBody {
        var comment: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, and a repeated comment key overwrites the
                // earlier value.
                0 -> comment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "comment", "comment", reader
                    )
                -1 -> {
                    // Unknown keys are skipped whole, so {"comment":"hi","x":[1]} still yields
                    // ApplySpecialTalkBody("hi").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplySpecialTalkBody(
            comment ?: throw Util.missingProperty(
                "comment",
                "comment",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplySpecialTalkBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplySpecialTalkBody)"
    }
}
