/*
 * Converts ArchivePanel.EndedEpisodes to and from a JSON object whose only recognised key,
 * "episodes", holds an array. Each element of that array goes through the adapter Moshi supplies
 * for ArchivePanel.EndedEpisode. fromJson skips any other key and fails if "episodes" is null or
 * absent, and toJson writes only that one key.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchivePanel_EndedEpisodesJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArchivePanel.EndedEpisodes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("episodes")
    private val listOfEndedEpisodeAdapter: JsonAdapter<List<ArchivePanel.EndedEpisode>> =
            moshi.adapter<List<ArchivePanel.EndedEpisode>>(Types.newParameterizedType(List::class.java,
                    ArchivePanel.EndedEpisode::class.java), emptySet(), "episodes")

    /**
     * 48 is 21 for the prefix, 26 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ArchivePanel.EndedEpisodes").append(')')
    }

    override fun fromJson(reader: JsonReader): ArchivePanel . EndedEpisodes {
        var episodes: List<ArchivePanel.EndedEpisode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    episodes = listOfEndedEpisodeAdapter.fromJson(reader)
                    // An empty array is accepted and yields an empty list; only JSON null throws
                    // here.
                    if (episodes == null) {
                        throw Util.unexpectedNull("episodes", "episodes", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // episodes can be null here only if the key never appeared, and that case throws
        // missingProperty.
        return ArchivePanel.EndedEpisodes(
                episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArchivePanel.EndedEpisodes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("episodes")
        listOfEndedEpisodeAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }
}
