/*
 * Converts SubscriptionProduct to and from a JSON object with one required sku string, using a
 * Moshi String adapter for the value. fromJson ignores every other key and builds the product only
 * after the whole object has been read.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class SubscriptionProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionProduct>() {
    /**
     * selectName returns 0 for sku and -1 for any other key, which the when below relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    override fun fromJson(reader: JsonReader): SubscriptionProduct {
        reader.beginObject()

        var sku: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null sku fails here via Util.unexpectedNull. A missing sku fails after the loop via Util.missingProperty.
                0 -> {
                    // A repeated sku key overwrites the earlier value, so the last one wins.
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) {
                        throw Util.unexpectedNull("sku", "sku", reader)
                    }
                }
            }
        }
        reader.endObject()
        return SubscriptionProduct(sku = sku ?: throw Util.missingProperty("sku", "sku", reader))
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionProduct?) {
        // A null product is rejected at once; nullable values must go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the label's exact length: 21 characters for GeneratedJsonAdapter( plus 20 for
        // SubscriptionProduct).
        return buildString(41) { append("GeneratedJsonAdapter(SubscriptionProduct)") }
    }
}
