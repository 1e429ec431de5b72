/*
 * Reads and writes Streaming objects as JSON with Moshi, mapping the keys name, streaming_url,
 * max_width, max_height and variants to the model's properties. fromJson walks the object once and
 * picks a branch for each key by its index in options. Each branch hands the value to a typed
 * delegate adapter and keeps the result in a nullable local until the object closes. Name, URL,
 * width and height are required and fail with Moshi's Util errors when null or absent, while
 * variants may stay null. toJson writes all five keys in a fixed order and refuses a null
 * Streaming.
 */
package com.torvera.android.torvera_tv.core.data.model

import app.live.LiveViewType
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class StreamingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Streaming>() {
    /**
     * Each key's position here is the index selectName returns, so 0 is name and 4 is variants;
     * reordering this list without reordering the when branches in fromJson would send values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "streaming_url", "max_width",
            "max_height", "variants")

    private val nameAdapter: JsonAdapter<LiveViewType> =
            moshi.adapter(LiveViewType::class.java, emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "streamingUrl")

    /**
     * One adapter for the primitive int type serves both max_width and max_height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "maxWidth")

    private val variantsAdapter: JsonAdapter<List<VariantStream>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VariantStream::class.java), emptySet(),
            "variants")

    override fun fromJson(reader: JsonReader): Streaming {
        reader.beginObject()

        var varName: LiveViewType? = null
        var streamingUrl: String? = null
        var maxWidth: Int? = null
        var maxHeight: Int? = null
        var variants: List<VariantStream>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options come back as -1 and are dropped with their whole value,
                    // so nested objects or arrays under an unknown key are skipped too.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, each later value overwrites the earlier one, so the last
                    // occurrence wins.
                    varName = nameAdapter.fromJson(reader)
                    // A key present with a null value fails here via Util.unexpectedNull, before the object is
                    // built.
                    if (varName == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    streamingUrl = stringAdapter.fromJson(reader)
                    if (streamingUrl == null) {
                        throw Util.unexpectedNull("streamingUrl", "streaming_url", reader)
                    }
                }
                2 -> {
                    maxWidth = intAdapter.fromJson(reader)
                    if (maxWidth == null) {
                        throw Util.unexpectedNull("maxWidth", "max_width", reader)
                    }
                }
                3 -> {
                    maxHeight = intAdapter.fromJson(reader)
                    if (maxHeight == null) {
                        throw Util.unexpectedNull("maxHeight", "max_height", reader)
                    }
                }
                // variants has no null check, so a JSON null and an absent key both leave it null,
                // and Streaming then receives null for it.
                4 -> variants = variantsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that never appeared fail here via Util.missingProperty rather than inside the loop.
        return Streaming(
                varName ?: throw Util.missingProperty("name", "name", reader),
                streamingUrl ?: throw Util.missingProperty("streamingUrl", "streaming_url", reader),
                maxWidth ?: throw Util.missingProperty("maxWidth", "max_width", reader),
                maxHeight ?: throw Util.missingProperty("maxHeight", "max_height", reader),
                variants)
    }

    override fun toJson(writer: JsonWriter, value: Streaming?) {
        if (value == null) {
            // Callers that may hold a null Streaming must wrap this adapter with nullSafe(), which
            // handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("streaming_url")
        stringAdapter.toJson(writer, value.streamingUrl)

        writer.name("max_width")
        intAdapter.toJson(writer, value.maxWidth)

        writer.name("max_height")
        intAdapter.toJson(writer, value.maxHeight)

        writer.name("variants")
        variantsAdapter.toJson(writer, value.variants)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 31 is exactly the label's length, 21 characters for GeneratedJsonAdapter(
        // plus 10 for Streaming), so the builder never has to grow.
        return buildString(31) { append("GeneratedJsonAdapter(Streaming)") }
    }
}
