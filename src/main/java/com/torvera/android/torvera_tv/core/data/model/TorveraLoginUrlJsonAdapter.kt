/*
 * Converts TorveraLoginUrl to and from a JSON object with one required, non-null "url" string. Any
 * other keys are skipped while reading.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TorveraLoginUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TorveraLoginUrl>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    /**
     * fromJson still guards this adapter's result with an elvis throw, because the method returns
     * a nullable type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "url")

    final override fun fromJson(reader: JsonReader): TorveraLoginUrl? {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull. This error differs from the
                // missing-key error raised after the loop.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} skips "other", leaves url null and throws missingProperty.
        return TorveraLoginUrl(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to write JSON null.
     */
    final override fun toJson(writer: JsonWriter, value: TorveraLoginUrl?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    final override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(TorveraLoginUrl)")
    }
}
