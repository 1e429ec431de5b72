/*
 * Reads and writes AppLoginUrl as a JSON object with a single url key, through Moshi. fromJson
 * ignores other keys and throws if url is absent or null, so a returned AppLoginUrl always carries
 * a non-null url. toJson writes just that one key.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AppLoginUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppLoginUrl>() {
    private val options: Options =
        Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "url"
    )

    override fun fromJson(reader: JsonReader): AppLoginUrl {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for url fails here, before the end of the object is reached.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )

                -1 -> {
                    // Other keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with url still null means the key never appeared, so {} throws
        // missingProperty.
        return AppLoginUrl(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AppLoginUrl?) {
        // A null AppLoginUrl cannot be written directly and needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AppLoginUrl").append(')')
    }
}
