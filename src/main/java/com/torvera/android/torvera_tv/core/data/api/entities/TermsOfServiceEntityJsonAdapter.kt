/*
 * Reads and writes TermsOfServiceEntity as a JSON object with the single key general_updated_at,
 * using one String adapter taken from the Moshi instance at construction. fromJson scans every
 * key, keeps only the matching one and skips the rest, then requires that a non-null value was
 * seen.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsOfServiceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TermsOfServiceEntity>() {
    /**
     * Index 0 is the only name selectName can match; any other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "general_updated_at",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "generalUpdatedAt"
    )

    override fun toString(): String = "GeneratedJsonAdapter(TermsOfServiceEntity)"

    override fun fromJson(reader: JsonReader): TermsOfServiceEntity {
        var generalUpdatedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once; a later duplicate key overwrites an earlier
                // one.
                0 -> generalUpdatedAt =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "generalUpdatedAt",
                            "general_updated_at",
                            reader,
                        )

                -1 -> {
                    // Skipping both the name and its value lets extra keys in the response pass
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without general_updated_at, such as {}, reaches here with a null local and
        // throws missingProperty.
        return TermsOfServiceEntity(
            generalUpdatedAt = generalUpdatedAt
                ?: throw Util.missingProperty(
                    "generalUpdatedAt",
                    "general_updated_at",
                    reader
                ),
        )
    }

    /**
     * Rejects a null entity, then writes the one field through the String adapter.
     */
    override fun toJson(writer: JsonWriter, value: TermsOfServiceEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values."
            )
        }
        writer.beginObject()
        writer.name("general_updated_at")
        stringAdapter.toJson(writer, value.generalUpdatedAt)
        writer.endObject()
    }
}
