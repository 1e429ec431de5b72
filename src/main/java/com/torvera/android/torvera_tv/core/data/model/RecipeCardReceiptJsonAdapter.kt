/*
 * Converts RecipeCardReceipt to and from a JSON object holding one id key. fromJson scans every
 * key, keeps only id, and checks for its presence after the object ends. toJson writes just that
 * key.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecipeCardReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeCardReceipt>() {

    /**
     * Index 0 of these options is the id branch in fromJson.
     */
    private val options = JsonReader.Options.of("id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecipeCardReceipt").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeCardReceipt {
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null id throws unexpectedNull straight away.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Any other key is skipped, value included, so {"id":3,"x":1} still yields id
                    // 3.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without id, such as {}, throws missingProperty here.
        return RecipeCardReceipt(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeCardReceipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
