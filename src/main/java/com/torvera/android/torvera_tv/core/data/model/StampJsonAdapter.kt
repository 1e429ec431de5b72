/*
 * Converts Stamp to and from JSON with Moshi under the keys id, thumbnail_image_url and image_url.
 * fromJson collects values into locals and builds the Stamp after the object closes. toJson writes
 * all three keys in a fixed order. Only id is required.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Stamp Classに変換するためのAdapter
 */
class StampJsonAdapter(moshi: Moshi) : JsonAdapter<Stamp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "thumbnail_image_url",
        "image_url"
    )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * One String adapter serves both thumbnail_image_url and image_url, since the two fields share
     * a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "thumbnailImageUrl"
    )

    override fun fromJson(reader: JsonReader): Stamp {
        var id: Int? = null
        var thumbnailImageUrl: String? = null
        var imageUrl: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws right away, while null URLs are kept as null.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> thumbnailImageUrl = stringAdapter.fromJson(reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options come back as index -1 and are skipped together with
                    // their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If id never appeared, construction fails here with a missing property error.
        return Stamp(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            thumbnailImageUrl = thumbnailImageUrl,
            imageUrl = imageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stamp?) {
        // Null input is rejected; callers that want null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("thumbnail_image_url")
        stringAdapter.toJson(writer, value_.thumbnailImageUrl)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Stamp)"
    }
}
