/*
 * Converts ArchivePanel.FreeArchivedEpisodes to and from a JSON object holding one "episodes"
 * array whose elements are ArchivePanel.FreeDordeRa. The list delegate is resolved once from Moshi
 * in the constructor and is used for both reading and writing. Unknown keys are skipped, and
 * "episodes" must be present and not null, or reading fails.
 */
package com.torvera.android.torvera_tv.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchivePanel_FreeArchivedEpisodesJsonAdapter(moshi: Moshi) :
        JsonAdapter<ArchivePanel.FreeArchivedEpisodes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("episodes")
    /**
     * The parameterized List type makes Moshi return its collection adapter, which converts each
     * element with whatever adapter it has for ArchivePanel.FreeDordeRa.
     */
    private val listOfFreeDordeRaAdapter:
            JsonAdapter<List<ArchivePanel.FreeDordeRa>> =
            moshi.adapter<List<ArchivePanel.FreeDordeRa>>(Types
                    .newParameterizedType(List::class.java, ArchivePanel
                            .FreeDordeRa::class.java), emptySet(), "episodes")

    /**
     * 55 is 21 for the prefix, 33 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ArchivePanel.FreeArchivedEpisodes").append(')')
    }

    override fun fromJson(reader: JsonReader): ArchivePanel . FreeArchivedEpisodes {
        var episodes: List<ArchivePanel.FreeDordeRa>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    episodes = listOfFreeDordeRaAdapter.fromJson(reader)
                    // An empty array is accepted; only an explicit JSON null fails here.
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
        // Reached with episodes still null only when the key was absent from the object.
        return ArchivePanel.FreeArchivedEpisodes(
                episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ArchivePanel.FreeArchivedEpisodes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("episodes")
        listOfFreeDordeRaAdapter.toJson(writer, value.episodes)
        writer.endObject()
    }
}
