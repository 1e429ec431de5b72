/*
 * Converts the clipArchiveStreaming result of ClipArchiveStreamingMutation, a wrapper around one
 * required episodeClip object that TypenameDataAdapter reads and writes. Reading wraps
 * TypenameDataAdapter in a buffered ObjectAdapter. Writing opens the nested object by hand and
 * either builds it in a MapJsonWriter or writes it straight into a writer that already collects a
 * map.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.writeAny

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ClipArchiveStreamingMutation

public object EpisodeClipWrapperAdapter : Adapter<ClipArchiveStreamingMutation.ClipArchiveStreaming> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "episodeClip",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipArchiveStreamingMutation.ClipArchiveStreaming {
    var episodeClip: ClipArchiveStreamingMutation.EpisodeClip? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() here, so episodeClip must be present as an object.
        0 -> episodeClip = ObjectAdapter(TypenameDataAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ClipArchiveStreamingMutation.ClipArchiveStreaming(
      episodeClip = episodeClip!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClipArchiveStreamingMutation.ClipArchiveStreaming) {
    writer.name("episodeClip")
    // Buffer the object first unless the writer already collects values into a map
    if (writer !is MapJsonWriter) {
      // The nested object is first built as a map in a separate MapJsonWriter. writeAny then
      // copies the map from root() into the real writer, and root() is set once endObject closes
      // the object.
      val bufferedWriter = MapJsonWriter()
      bufferedWriter.beginObject()
      TypenameDataAdapter.toJson(bufferedWriter, customScalarAdapters, value.episodeClip)
      bufferedWriter.endObject()
      writer.writeAny(bufferedWriter.root()!!)
    } else {
      // The writer already builds a map, so the object is written into it directly with no copy.
      writer.beginObject()
      TypenameDataAdapter.toJson(writer, customScalarAdapters, value.episodeClip)
      writer.endObject()
    }
  }
}
