/*
 * Parses the node of the archive clip detail query with Apollo adapters that read one object more
 * than once. Each adapter first takes __typename and its own nested fields, then rewinds the
 * reader to the object's start so a fragment or inline-fragment adapter can read its fields from
 * the same JSON; toJson writes the same parts flat into one object. Episode nodes are handed to
 * ArchiveStreamingsAdapter, and ArchiveClipStreamingAdapter with its nested thumbnail adapter
 * reads each archive streaming.
 */
package app.graphql.adapter

import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.fragments.StreamingFieldsAdapter
import app.graphql.operations.ArchiveClipDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * The node of ArchiveClipDetailQuery: __typename, and onEpisode when the node is an Episode (read again from the start of the buffered object).
 */
object ArchiveClipNodeAdapter : Adapter<ArchiveClipDetailQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.Node {
    var __typename: String? = null
    // Only __typename is taken here; the loop stops on any other result from selectName.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks __typename against the single possible type Episode, using the query's variables; a
    // node of another type gets onEpisode = null.
    val onEpisode = if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // rewind needs a buffered reader and returns to the object's first name, so
      // ArchiveStreamingsAdapter sees every field, not only those left after the loop.
      reader.rewind()
      ArchiveStreamingsAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // __typename is required; a node without it throws NullPointerException.
    return ArchiveClipDetailQuery.Node(__typename = __typename!!, onEpisode = onEpisode)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // onEpisode's fields are written into the same object after __typename, with no key of their
    // own, matching how they were read.
    if (value.onEpisode != null) {
      ArchiveStreamingsAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
    }
  }
}

/** An archive streaming of the clipped episode (ArchiveStreamingsAdapter). */
object ArchiveClipStreamingAdapter : Adapter<ArchiveClipDetailQuery.ArchiveStreaming> {
    val RESPONSE_NAMES = listOf("__typename", "thumbnails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.ArchiveStreaming {
      var __typename: String? = null
      var thumbnails: List<ArchiveClipDetailQuery.Thumbnail>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // thumbnails may be null as a whole, but each element is a non-null object.
          1 -> thumbnails = ThumbnailAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the named fields, the reader goes back to the object's start so
      // StreamingFieldsAdapter reads the streaming fragment from the whole object.
      reader.rewind()
      val archiveStreamingFields = StreamingFieldsAdapter.fromJson(reader, customScalarAdapters)
      return ArchiveClipDetailQuery.ArchiveStreaming(__typename = __typename!!, thumbnails = thumbnails, archiveStreamingFields = archiveStreamingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.ArchiveStreaming) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("thumbnails")
      ThumbnailAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.thumbnails)
      // The fragment's fields follow thumbnails in the same object.
      StreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.archiveStreamingFields)
    }

  object ThumbnailAdapter : Adapter<ArchiveClipDetailQuery.Thumbnail> {
    val RESPONSE_NAMES = listOf("url", "startSecond")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.Thumbnail {
      var url: String? = null
      var startSecond: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both thumbnail fields may be null or missing; the thumbnail is built either way.
          0 -> url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> startSecond = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArchiveClipDetailQuery.Thumbnail(url = url, startSecond = startSecond)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.Thumbnail) {
      writer.name("url")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
      writer.name("startSecond")
      DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.startSecond)
    }
  }
  }
