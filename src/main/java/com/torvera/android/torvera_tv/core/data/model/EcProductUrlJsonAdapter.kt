/*
 * Converts EcProductUrl to and from a one-key JSON object. fromJson takes the url value, ignores
 * any other keys, and fails if url is null or missing; toJson writes only url.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcProductUrlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcProductUrl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): EcProductUrl {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If url appears more than once, the last value is kept.
                0 -> url = this.urlAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // For input {} the loop ends with url still null, so missingProperty throws a
        // JsonDataException naming url.
        return EcProductUrl(
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Null input throws, because this adapter does not handle null on its own.
     */
    override fun toJson(writer: JsonWriter, value_: EcProductUrl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EcProductUrl)"
    }
}
