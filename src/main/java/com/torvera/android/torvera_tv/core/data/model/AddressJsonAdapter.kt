/*
 * Reads and writes Address as a JSON object with the keys state, city and line1 through Moshi.
 * Every field is nullable, so fromJson accepts missing keys and JSON nulls alike and leaves those
 * fields null. toJson always passes all three keys to the writer, null values included.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    private val options: Options =
        Options.of("state", "city", "line1")

    /**
     * One nullable string adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "state"
    )

    override fun fromJson(reader: JsonReader): Address {
        var state: String? = null
        var city: String? = null
        var line1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the key order in options, and -1 means an unrecognised key.
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> line1 = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-key check, so {"city":"X"} yields Address(null, "X", null).
        return Address(
            state = state,
            city = city,
            line1 = line1
        )
    }

    override fun toJson(writer: JsonWriter, value: Address?) {
        // A null Address cannot be written directly and needs nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("line1")
        stringAdapter.toJson(writer, value.line1)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }
}
