/*
 * Converts StampSet to and from JSON with Moshi, reading id and icon_image_url and skipping any
 * other key. Values are gathered into locals during the object walk, and the StampSet is built
 * after endObject. id is mandatory; icon_image_url may be missing or null.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * StampSet Classに変換するためのAdapter
 */
class StampSetJsonAdapter(moshi: Moshi) : JsonAdapter<StampSet>() {
    /**
     * Positions in this list become the selectName indices 0 and 1 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "icon_image_url"
    )

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val iconImageUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconImageUrl"
    )

    override fun fromJson(reader: JsonReader): StampSet {
        var id: Int? = null
        var iconImageUrl: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws immediately; a missing id is caught later, when the result is
                // built.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> iconImageUrl = iconImageUrlAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"id": 5, "extra": 1}, extra is skipped and the result is StampSet(5, null).
        return StampSet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            iconImageUrl = iconImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: StampSet?) {
        // toJson needs a non-null value; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("icon_image_url")
        iconImageUrlAdapter.toJson(writer, value_.iconImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StampSet)"
    }
}
