/*
 * Parses the result of the clip-archive-streaming mutation. The data adapter reads
 * clipArchiveStreaming through EpisodeClipWrapperAdapter; TypenameDataAdapter reads an episode
 * clip whose __typename must be EpisodeClip, and its nested OnEpisodeClipAdapter reads the inline
 * fragment, whose fields come from EpisodeClipFieldsAdapter. The same object is read several
 * times, each time after a rewind to its start.
 */
package app.graphql.adapter

import app.fragments.EpisodeClipFields
import app.fragments.EpisodeClipFieldsAdapter
import app.graphql.operations.ClipArchiveStreamingMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Data of ClipArchiveStreamingMutation: the clip made from the archive streaming.
 */
object ClipArchiveStreamingAdapter : Adapter<ClipArchiveStreamingMutation.Data> {
  val RESPONSE_NAMES = listOf("clipArchiveStreaming")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipArchiveStreamingMutation.Data {
    var clipArchiveStreaming: ClipArchiveStreamingMutation.ClipArchiveStreaming? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // clipArchiveStreaming may be null, and Data then holds null.
        0 -> clipArchiveStreaming = EpisodeClipWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ClipArchiveStreamingMutation.Data(clipArchiveStreaming = clipArchiveStreaming)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipArchiveStreamingMutation.Data) {
    writer.name("clipArchiveStreaming")
    EpisodeClipWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.clipArchiveStreaming)
  }
}

/** The clip made by ClipArchiveStreamingMutation (EpisodeClipWrapperAdapter). */
object TypenameDataAdapter : Adapter<ClipArchiveStreamingMutation.EpisodeClip> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipArchiveStreamingMutation.EpisodeClip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Matches __typename against EpisodeClip, using the mutation's variables.
      val onEpisodeClip = if (possibleTypes("EpisodeClip").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The inline fragment is read from the object's start, so OnEpisodeClipAdapter sees
        // __typename again.
        reader.rewind()
        OnEpisodeClipAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Both values are required: a missing __typename throws, and so does a __typename other than
      // EpisodeClip, since onEpisodeClip is then null and its !! throws NullPointerException.
      return ClipArchiveStreamingMutation.EpisodeClip(__typename = __typename!!, onEpisodeClip = onEpisodeClip!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipArchiveStreamingMutation.EpisodeClip) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the clip's object after __typename.
      if (value.onEpisodeClip != null) {
        OnEpisodeClipAdapter.toJson(writer, customScalarAdapters, value.onEpisodeClip)
      }
    }

  object OnEpisodeClipAdapter : Adapter<ClipArchiveStreamingMutation.OnEpisodeClip> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipArchiveStreamingMutation.OnEpisodeClip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For one clip object the reads go: __typename in TypenameDataAdapter, rewind, __typename
      // again here, rewind, then all fields in EpisodeClipFieldsAdapter, so the object is read
      // three times.
      reader.rewind()
      val episodeClipFields = EpisodeClipFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ClipArchiveStreamingMutation.OnEpisodeClip(__typename = __typename!!, episodeClipFields = episodeClipFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClipArchiveStreamingMutation.OnEpisodeClip) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // episodeClipFields follow __typename in the same object, with no key of their own.
      EpisodeClipFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeClipFields)
    }
  }
  }
