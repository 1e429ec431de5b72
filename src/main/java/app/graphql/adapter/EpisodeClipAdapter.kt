/*
 * Converts the ReclipArchiveStreaming result of ReclipArchiveStreamingMutation, which holds one
 * episodeClip object handled by PolymorphicPriceAdapter. Reading wraps that adapter in a buffered
 * ObjectAdapter; writing buffers the clip through a MapJsonWriter when the target writer is not
 * already one, the write-side counterpart of the buffered read.
 */
package app.graphql.adapter

import app.graphql.operations.ReclipArchiveStreamingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

/** Adapter for `ReclipArchiveStreamingMutation.ReclipArchiveStreaming` and its `episodeClip` field. */
object EpisodeClipAdapter : Adapter<ReclipArchiveStreamingMutation.ReclipArchiveStreaming> {
    @JvmField
    val RESPONSE_NAMES = listOf("episodeClip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReclipArchiveStreamingMutation.ReclipArchiveStreaming {
        var episodeClip: ReclipArchiveStreamingMutation.EpisodeClip? = null

        // With one name in RESPONSE_NAMES, selectName returns 0 for episodeClip and any other
        // result ends the loop; a repeated episodeClip keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // `true` buffers the clip object so PolymorphicPriceAdapter can rewind inside it.
            episodeClip = ObjectAdapter(PolymorphicPriceAdapter, true).fromJson(reader, customScalarAdapters)
        }

        // episodeClip is required: if the name never appeared, the !! throws NullPointerException.
        return ReclipArchiveStreamingMutation.ReclipArchiveStreaming(
                episodeClip = episodeClip!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ReclipArchiveStreamingMutation.ReclipArchiveStreaming) {
        writer.name("episodeClip")
        // the object is buffered through a MapJsonWriter unless the writer already is one
        if (writer !is MapJsonWriter) {
            // The clip is built as a map in a fresh MapJsonWriter, and writeAny copies that root
            // map into the outer writer as one object.
            val mapWriter = MapJsonWriter()
            mapWriter.beginObject()
            PolymorphicPriceAdapter.toJson(mapWriter, customScalarAdapters, value.episodeClip)
            mapWriter.endObject()
            writer.writeAny(mapWriter.root()!!)
        } else {
            writer.beginObject()
            PolymorphicPriceAdapter.toJson(writer, customScalarAdapters, value.episodeClip)
            writer.endObject()
        }
    }
}
