/*
 * Converts RecipeCardsTotalPrice to and from JSON. fromJson fills two nullable locals as their
 * keys appear in any order, skips unknown keys, and builds the object only after the object
 * closes. toJson writes total_quantity then total_price.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecipeCardsTotalPriceJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeCardsTotalPrice>() {

    /**
     * The order here fixes the indexes 0 and 1 that the when branches below test.
     */
    private val options = JsonReader.Options.of("total_quantity", "total_price")

    /**
     * A single Int adapter is reused for both fields. The name argument mentions only the first
     * property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalQuantity")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RecipeCardsTotalPrice").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeCardsTotalPrice {
        var totalQuantity: Int? = null
        var totalPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either total throws unexpectedNull, naming both the Kotlin
                // property and the JSON key.
                0 -> totalQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalQuantity", "total_quantity", reader)
                1 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)
                -1 -> {
                    // Keys other than the two totals are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"total_price": 500} leaves totalQuantity null, so construction throws
        // missingProperty for total_quantity.
        return RecipeCardsTotalPrice(
            totalQuantity = totalQuantity ?: throw Util.missingProperty("totalQuantity", "total_quantity", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeCardsTotalPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("total_quantity")
        intAdapter.toJson(writer, value_.totalQuantity)
        writer.name("total_price")
        intAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }
}
