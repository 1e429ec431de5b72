/*
 * Maps VariantStream to and from a JSON object with the keys name and bandwidth. The Priority
 * value goes to the adapter Moshi supplies for that type, and the bandwidth goes to the primitive
 * int adapter. fromJson reads the keys in any order, skips others, and builds the object only
 * after the closing brace. toJson writes name, then bandwidth.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.Priority
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class VariantStreamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VariantStream>() {
    /**
     * selectName yields 0 for name, 1 for bandwidth and -1 otherwise, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "bandwidth")

    private val nameAdapter: JsonAdapter<Priority> =
            moshi.adapter(Priority::class.java, emptySet(), "name")

    private val bandwidthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "bandwidth")

    /**
     * Both fields are required. A null fails in the loop via Util.unexpectedNull, and an absent key fails after
     * it via Util.missingProperty.
     */
    override fun fromJson(reader: JsonReader): VariantStream {
        reader.beginObject()

        var varName: Priority? = null
        var bandwidth: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one wins.
                    varName = nameAdapter.fromJson(reader)
                    if (varName == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    bandwidth = bandwidthAdapter.fromJson(reader)
                    if (bandwidth == null) {
                        throw Util.unexpectedNull("bandwidth", "bandwidth", reader)
                    }
                }
            }
        }
        reader.endObject()
        return VariantStream(
                varName ?: throw Util.missingProperty("name", "name", reader),
                bandwidth ?: throw Util.missingProperty("bandwidth", "bandwidth", reader))
    }

    override fun toJson(writer: JsonWriter, value: VariantStream?) {
        // A null VariantStream is refused; use nullSafe() when a null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("bandwidth")
        bandwidthAdapter.toJson(writer, value.bandwidth)

        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the label's exact length: 21 characters for GeneratedJsonAdapter( plus 14 for
        // VariantStream).
        return buildString(35) { append("GeneratedJsonAdapter(VariantStream)") }
    }
}
