/*
 * Moshi adapter for ChallengePanels.Topic. It reads title and episodes in any order, with the last
 * value winning for a repeated key, then checks that both appeared. Writing always emits title,
 * then episodes.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengePanels_TopicJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengePanels.Topic>() {
    /**
     * selectName returns 0 for title, 1 for episodes, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "episodes")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Each element of the episodes list goes through whatever adapter Moshi holds for
     * ChallengeEpisode.
     */
    private val episodesAdapter: JsonAdapter<List<ChallengeEpisode>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChallengeEpisode::class.java), emptySet(), "episodes")

    override fun fromJson(reader: JsonReader): ChallengePanels.Topic {
        var title: String? = null
        var episodes: List<ChallengeEpisode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for title or episodes fails at once, with the reader's path in the
                // message.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> episodes = episodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes", "episodes", reader)
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required: {"title":"x"} fails for episodes, while "episodes":[] is
        // accepted as an empty list.
        return ChallengePanels.Topic(
            title ?: throw Util.missingProperty("title", "title", reader),
            episodes ?: throw Util.missingProperty("episodes", "episodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengePanels.Topic?) {
        // This adapter does not handle null itself; a nullable Topic needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("episodes")
        episodesAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengePanels.Topic)"
}
