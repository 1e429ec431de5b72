/*
 * Moshi adapter for ChallengePanels. It reads the single topics key through a list adapter that
 * Moshi builds for Topic, and fails when topics is null or missing.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengePanelsJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengePanels>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topics")
    /**
     * Moshi builds the list adapter from the Topic element type, so each element goes through the
     * Topic adapter.
     */
    private val topicsAdapter: JsonAdapter<List<ChallengePanels.Topic>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChallengePanels.Topic::class.java), emptySet(), "topics")

    override fun fromJson(reader: JsonReader): ChallengePanels {
        var topics: List<ChallengePanels.Topic>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list, but a JSON null fails at once.
                0 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)
                -1 -> {
                    // Any key other than topics is skipped with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without topics, for example {}, fails here.
        return ChallengePanels(topics ?: throw Util.missingProperty("topics", "topics", reader))
    }

    override fun toJson(writer: JsonWriter, value: ChallengePanels?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topics")
        topicsAdapter.toJson(writer, value.topics)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengePanels)"
}
