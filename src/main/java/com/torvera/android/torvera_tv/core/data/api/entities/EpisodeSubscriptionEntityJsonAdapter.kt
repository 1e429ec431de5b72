/*
 * Converts EpisodeSubscriptionEntity to and from a JSON object with a single episode_id key.
 * fromJson skips any other key and fails when episode_id is null or never appears. For example,
 * {"other": 1} throws a missing-property error after the object is closed. toJson refuses a null
 * entity and writes only that one key.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpisodeSubscriptionEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EpisodeSubscriptionEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("episode_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "episodeId",
    )

    override fun fromJson(
        reader: JsonReader,
    ): EpisodeSubscriptionEntity {
        reader.beginObject()
        var episodeId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If episode_id appears twice, the later value overwrites the earlier one. A null
                // value throws here, naming the property, the key and the reader's path.
                0 -> episodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "episodeId",
                    "episode_id",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EpisodeSubscriptionEntity(
            episodeId = episodeId ?: throw Util.missingProperty(
                "episodeId",
                "episode_id",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EpisodeSubscriptionEntity?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("episode_id")
        intAdapter.toJson(writer, value.episodeId)
        writer.endObject()
    }

    /**
     * The 47 is only the builder's starting capacity. The text is the same on every call.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("EpisodeSubscriptionEntity")
        append(')')
    }
}
