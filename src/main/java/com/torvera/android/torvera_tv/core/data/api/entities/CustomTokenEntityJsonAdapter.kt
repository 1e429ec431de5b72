/*
 * Converts between a JSON object and CustomTokenEntity through Moshi, using the single
 * custom_token key in both directions. fromJson checks each name once against the options table
 * and keeps the matched value in a local. It builds the entity only after endObject, so the whole
 * object has been consumed first.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomTokenEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomTokenEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("custom_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "customToken")

    public override fun toString(): String = "GeneratedJsonAdapter(CustomTokenEntity)"

    public override fun fromJson(reader: JsonReader): CustomTokenEntity {
        var customToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here with unexpectedNull. If the key
                // repeats, the later value overwrites the earlier one.
                0 -> customToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customToken", "custom_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key reaches this point still null, so an input of {} fails with
        // missingProperty instead of producing a token.
        return CustomTokenEntity(
            customToken = customToken ?: throw Util.missingProperty("customToken", "custom_token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CustomTokenEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("custom_token")
        stringAdapter.toJson(writer, value.customToken)
        writer.endObject()
    }
}
