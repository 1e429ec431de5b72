/*
 * Turns a JSON object with keys id, priority and image_url into an EcProductImage, and back again.
 * fromJson collects values in any key order into local nullable slots and builds the object only
 * after the closing brace, so a missing key is reported at the end while a null value fails at
 * once. toJson writes the three keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EcProductImageJsonAdapter(moshi: Moshi) : JsonAdapter<EcProductImage>() {
    
    /**
     * These indexes drive the when in fromJson: selectName gives 0 for id, 1 for priority, 2 for
     * image_url and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "priority", "image_url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): EcProductImage {
        reader.beginObject()

        var id: Int? = null
        var priority: Int? = null
        var imageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                }
                -1 -> {
                    // An unknown key is dropped along with its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EcProductImage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader)
        )
    }

    /**
     * A null value is rejected here, so a caller that needs nullable output wraps this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EcProductImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length: 21 characters for the prefix, 14 for EcProductImage
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("EcProductImage")
        append(')')
    }
}
