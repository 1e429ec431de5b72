/*
 * Converts SpecialVideo to and from JSON with Moshi, mapping snake_case keys onto its fields. The
 * delegate adapters are built once from the given Moshi. fromJson gathers field values into locals
 * while walking the object and builds the result after the object closes. Only id is required; the
 * other four fields may be absent or null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * SpecialVideo Classに変換するためのAdapter
 */
class SpecialVideoJsonAdapter(moshi: Moshi) : JsonAdapter<SpecialVideo>() {
    /**
     * The order of keys here fixes the indices that selectName returns in fromJson, so the when
     * branches must follow any reordering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "streaming_url",
        "max_width",
        "max_height",
        "variants"
    )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val streamingUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "streamingUrl")

    /**
     * Uses the boxed Integer type because the width and height fields are nullable; fromJson and
     * toJson also reuse it for max_height.
     */
    private val maxWidthAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxWidth"
    )

    private val variantsAdapter: JsonAdapter<List<VariantStream>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VariantStream::class.java), emptySet(), "variants"
    )

    override fun fromJson(reader: JsonReader): SpecialVideo {
        var id: Int? = null
        var streamingUrl: String? = null
        var maxWidth: Int? = null
        var maxHeight: Int? = null
        var variants: List<VariantStream>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id fails at once; a repeated key simply overwrites the earlier
                // value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> streamingUrl = streamingUrlAdapter.fromJson(reader)
                2 -> maxWidth = maxWidthAdapter.fromJson(reader)
                3 -> maxHeight = maxWidthAdapter.fromJson(reader)
                4 -> variants = variantsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys return -1, so both the name and the value are skipped to keep
                    // the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing id is only detected here, after the whole object has been read.
        return SpecialVideo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            streamingUrl = streamingUrl,
            maxWidth = maxWidth,
            maxHeight = maxHeight,
            variants = variants
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpecialVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("streaming_url")
        streamingUrlAdapter.toJson(writer, value_.streamingUrl)
        writer.name("max_width")
        maxWidthAdapter.toJson(writer, value_.maxWidth)
        writer.name("max_height")
        maxWidthAdapter.toJson(writer, value_.maxHeight)
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpecialVideo)"
    }
}
