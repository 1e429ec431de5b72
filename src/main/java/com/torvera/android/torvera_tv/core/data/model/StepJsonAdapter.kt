/*
 * Converts Step to and from JSON with Moshi using the keys position and text, both of which are
 * required. fromJson fills two locals while scanning the object and throws if either value is null
 * or missing. toJson writes both keys in order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Step Classに変換するためのAdapter
 */
class StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {
    /**
     * The order fixes the selectName indices: 0 for position and 1 for text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "position",
        "text"
    )

    private val positionAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "position"
    )

    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): Step {
        var position: Int? = null
        var text: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                // A null text is an error here because Step.text is non-null, unlike the nullable
                // text in Stamps.
                1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unrecognised keys are skipped, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"position": 2} alone, text is missing and missingProperty is thrown.
        return Step(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Step?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Step)"
    }
}
