/*
 * Converts Stamps to and from JSON with Moshi, including its nested list of Stamp objects. The
 * list adapter is built from a parameterized List<Stamp> type, so each entry is decoded through
 * the Stamp adapter Moshi resolves. type, postable and stamps are required and fail on null or
 * absence; text is optional. The JSON key stamps maps to the field stampList.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.StampType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Stamps Classに変換するためのAdapter
 */
class StampsJsonAdapter(moshi: Moshi) : JsonAdapter<Stamps>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is type, 1 is postable, 2 is
     * text and 3 is stamps.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "postable",
        "text",
        "stamps"
    )

    private val typeAdapter: JsonAdapter<StampType> = moshi.adapter(
        StampType::class.java,
        emptySet(),
        "type"
    )

    private val postableAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "postable"
    )
    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )
    /**
     * Types.newParameterizedType keeps the element type, so each array entry is decoded as a
     * Stamp.
     */
    private val stampListAdapter: JsonAdapter<List<Stamp>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Stamp::class.java),
        emptySet(),
        "stampList"
    )

    override fun fromJson(reader: JsonReader): Stamps {
        var type: StampType? = null
        var postable: Boolean? = null
        var text: String? = null
        var stampList: List<Stamp>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required key throws unexpectedNull on a JSON null, naming both the Kotlin
                // field and the JSON key, for example stampList and stamps.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> postable = postableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postable", "postable", reader)
                2 -> text = textAdapter.fromJson(reader)
                3 -> stampList = stampListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stampList", "stamps", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys are only caught here, after the whole object has been consumed; an
        // empty stamps array is accepted.
        return Stamps(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            postable = postable ?: throw Util.missingProperty("postable", "postable", reader),
            text = text,
            stampList = stampList ?: throw Util.missingProperty("stampList", "stamps", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stamps?) {
        // toJson rejects null; wrap the adapter in nullSafe() when writing nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("postable")
        postableAdapter.toJson(writer, value_.postable)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("stamps")
        stampListAdapter.toJson(writer, value_.stampList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Stamps)"
    }
}
