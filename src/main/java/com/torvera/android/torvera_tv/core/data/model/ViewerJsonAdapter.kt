/*
 * Turns a JSON object with gold_subscriber, continuous_gold_subscriber and platinum_subscriber
 * into a Viewer and back. One primitive boolean adapter from Moshi reads and writes all three
 * flags. fromJson gathers each flag into a nullable local, so it can tell a flag that was never
 * sent from one sent as false. It builds the Viewer only once the object is closed. toJson writes
 * the three keys in a fixed order and rejects a null Viewer.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class ViewerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Viewer>() {
    /**
     * The order of keys here sets the branch numbers in fromJson: 0 is gold, 1 continuous gold and
     * 2 platinum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gold_subscriber",
            "continuous_gold_subscriber", "platinum_subscriber")

    /**
     * Shared by all three flags, since they all have the same primitive boolean type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "goldSubscriber")

    override fun fromJson(reader: JsonReader): Viewer {
        reader.beginObject()

        var goldSubscriber: Boolean? = null
        var continuousGoldSubscriber: Boolean? = null
        var platinumSubscriber: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key is skipped along with its value, however deeply nested, so
                    // extra fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a flag fails here via Util.unexpectedNull and is not read as false.
                0 -> {
                    // A quoted string such as "true" is not read as a boolean and fails inside
                    // booleanAdapter.
                    goldSubscriber = booleanAdapter.fromJson(reader)
                    if (goldSubscriber == null) {
                        throw Util.unexpectedNull("goldSubscriber", "gold_subscriber", reader)
                    }
                }
                1 -> {
                    // Duplicate keys overwrite, so the last value sent for a flag is the one kept.
                    continuousGoldSubscriber = booleanAdapter.fromJson(reader)
                    if (continuousGoldSubscriber == null) {
                        throw Util.unexpectedNull("continuousGoldSubscriber", "continuous_gold_subscriber",
                                reader)
                    }
                }
                2 -> {
                    platinumSubscriber = booleanAdapter.fromJson(reader)
                    if (platinumSubscriber == null) {
                        throw Util.unexpectedNull("platinumSubscriber", "platinum_subscriber", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A flag that was never sent fails here via Util.missingProperty instead of defaulting to false.
        return Viewer(
                goldSubscriber ?: throw Util.missingProperty("goldSubscriber", "gold_subscriber", reader),
                continuousGoldSubscriber ?: throw Util.missingProperty("continuousGoldSubscriber",
                "continuous_gold_subscriber", reader),
                platinumSubscriber ?: throw Util.missingProperty("platinumSubscriber", "platinum_subscriber",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: Viewer?) {
        if (value == null) {
            // Throws rather than writing null; a nullable Viewer must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gold_subscriber")
        booleanAdapter.toJson(writer, value.goldSubscriber)

        writer.name("continuous_gold_subscriber")
        booleanAdapter.toJson(writer, value.continuousGoldSubscriber)

        writer.name("platinum_subscriber")
        booleanAdapter.toJson(writer, value.platinumSubscriber)

        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the label's exact length: 21 characters for GeneratedJsonAdapter( plus 7 for
        // Viewer).
        return buildString(28) { append("GeneratedJsonAdapter(Viewer)") }
    }
}
