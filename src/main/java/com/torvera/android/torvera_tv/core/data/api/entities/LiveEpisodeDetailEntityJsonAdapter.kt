/*
 * Converts LiveEpisodeDetailEntity to and from a JSON object with keys "gold_subscribe_banner" and
 * "episode". Each value is passed to an adapter taken from the same Moshi instance. fromJson walks
 * the object once and keeps the last value seen for each key. It skips unknown keys and builds the
 * entity only after the object closes. toJson writes both keys in a fixed order.
 */
package com.torvera.android.torvera_tv.core.data.api.entities

import com.torvera.android.torvera_tv.core.data.model.GoldSubscribeBanner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveEpisodeDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LiveEpisodeDetailEntity>() {
    /**
     * selectName returns a position in this list, so the order sets the when branches below: 0 is
     * the banner and 1 is the episode.
     */
    private val options = JsonReader.Options.of("gold_subscribe_banner", "episode")

    private val goldSubscribeBannerAdapter =
        moshi.adapter<GoldSubscribeBanner>(GoldSubscribeBanner::class.java, emptySet(),
            "goldSubscribeBanner")

    private val episodeAdapter =
        moshi.adapter<LiveEpisodeDetailEntity.EpisodeEntity>(LiveEpisodeDetailEntity.EpisodeEntity::class.java,
            emptySet(), "episode")

    override fun fromJson(reader: JsonReader): LiveEpisodeDetailEntity {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared.
        var goldSubscribeBanner: GoldSubscribeBanner? = null
        var episode: LiveEpisodeDetailEntity.EpisodeEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull. A repeated key
                // overwrites the earlier value, so with two "episode" entries the second one wins.
                0 -> goldSubscribeBanner = goldSubscribeBannerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("goldSubscribeBanner",
                        "gold_subscribe_banner",
                        reader)
                1 -> episode = episodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("episode",
                        "episode",
                        reader)
                -1 -> {
                    // -1 means the name is not in options. Skipping both the name and its value
                    // keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was absent throws missingProperty here, naming both the Kotlin property and
        // the JSON key.
        return LiveEpisodeDetailEntity(
            goldSubscribeBanner = goldSubscribeBanner ?: throw Util.missingProperty(
                "goldSubscribeBanner",
                "gold_subscribe_banner",
                reader),
            episode = episode ?: throw Util.missingProperty("episode", "episode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveEpisodeDetailEntity?) {
        // The signature allows null, but this adapter will not write it. Callers that need null
        // output wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are always written in this order, whatever the order of keys in the input that
        // was read.
        writer.beginObject()
        writer.name("gold_subscribe_banner")
        goldSubscribeBannerAdapter.toJson(writer, value.goldSubscribeBanner)
        writer.name("episode")
        episodeAdapter.toJson(writer, value.episode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(LiveEpisodeDetailEntity)") }
    }
}
