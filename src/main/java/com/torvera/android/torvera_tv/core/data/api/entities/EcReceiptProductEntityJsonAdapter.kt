/*
 * Reads and writes EcReceiptProductEntity as a JSON object with the keys id, name, summary and
 * preferred_image_url. fromJson scans keys in any order into nullable locals, skipping unknown
 * ones. It builds the entity only after endObject, once every field is known to be present. All
 * four fields are required: an explicit null throws immediately, and an absent key throws at
 * construction. toJson writes the keys in declaration order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcReceiptProductEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<EcReceiptProductEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "summary", "preferred_image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * One String adapter is reused for name, summary and preferred_image_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): EcReceiptProductEntity {
        var id: Int? = null
        var name: String? = null
        var summary: String? = null
        var preferredImageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "summary",
                    "summary",
                    reader
                )
                // Util errors take the Kotlin property name first and the JSON key second, here
                // preferredImageUrl and preferred_image_url.
                3 -> preferredImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "preferredImageUrl",
                        "preferred_image_url",
                        reader
                    )
                -1 -> {
                    // skipName followed by skipValue discards an unknown key together with its
                    // whole value, nested objects included, which keeps the reader aligned for the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":7,"name":"A","summary":"B"} reaches this point with preferredImageUrl
        // still null, so missingProperty throws for preferred_image_url.
        return EcReceiptProductEntity(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            summary ?: throw Util.missingProperty("summary", "summary", reader),
            preferredImageUrl ?: throw Util.missingProperty(
                "preferredImageUrl",
                "preferred_image_url",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: EcReceiptProductEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("preferred_image_url")
        stringAdapter.toJson(writer, value.preferredImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EcReceiptProductEntity)"
    }
}
