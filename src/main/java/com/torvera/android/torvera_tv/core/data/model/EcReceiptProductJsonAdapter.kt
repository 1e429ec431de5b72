/*
 * Converts EcReceiptProduct to and from a JSON object with four required keys. fromJson reads
 * values in any order into nullable locals and skips unknown keys. After the object closes, it
 * checks that every field was set. toJson writes id, name, summary and preferred_image_url in that
 * order. A single string adapter handles all three text fields.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcReceiptProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcReceiptProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "summary",
            "preferred_image_url")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    /**
     * Labelled with "name" but shared by name, summary and preferred_image_url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): EcReceiptProduct {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var summary: String? = null
        var preferredImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unmatched names remain on the reader after selectName, so both the name and
                    // its value are skipped; this way, keys not in the table do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = this.idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)

                1 -> name = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)

                // An empty string is accepted; only null is rejected.
                2 -> summary = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("summary", "summary", reader)

                3 -> preferredImageUrl = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("preferredImageUrl", "preferred_image_url", reader)
            }
        }
        reader.endObject()
        // For input {"id":1,"name":"A"} the loop leaves summary null, so construction stops at
        // summary with a missingProperty exception before preferredImageUrl is checked.
        return EcReceiptProduct(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
                preferredImageUrl = preferredImageUrl ?: throw
                        Util.missingProperty("preferredImageUrl", "preferred_image_url", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EcReceiptProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("summary")
        this.stringAdapter.toJson(writer, value_.summary)
        writer.name("preferred_image_url")
        this.stringAdapter.toJson(writer, value_.preferredImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EcReceiptProduct)"
    }
}
