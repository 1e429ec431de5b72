/*
 * Converts ArchiveClipDetailQuery.ArchiveStreaming, which holds an optional thumbnail list plus
 * the archive streaming fragment fields. fromJson reads __typename and thumbnails, then rewinds to
 * the object's start so StreamingFieldsAdapter can read the fragment from the same fields. toJson
 * writes the two fields and then lets that adapter append its own fields to the same object.
 */
package app.graphql.adapter

import app.fragments.StreamingFieldsAdapter
import app.graphql.operations.ArchiveClipDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ThumbnailsAdapter : Adapter<ArchiveClipDetailQuery.ArchiveStreaming> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveClipDetailQuery.ArchiveStreaming {
    var __typename: kotlin.String? = null
    var thumbnails: List<ArchiveClipDetailQuery.Thumbnail>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // A ListAdapter wraps unbuffered thumbnail objects and is made nullable, so a JSON null or
        // a missing field leaves thumbnails null. __typename, by contrast, is required by the !!
        // below.
        1 -> thumbnails = ListAdapter(ObjectAdapter(StreamTimeAdapter, false)).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This needs a reader that can rewind, as a buffered ObjectAdapter provides.
    reader.rewind()
    val archiveStreamingFields = StreamingFieldsAdapter.fromJson(reader, customScalarAdapters)

    return ArchiveClipDetailQuery.ArchiveStreaming(
      __typename = __typename!!,
      thumbnails = thumbnails,
      archiveStreamingFields = archiveStreamingFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveClipDetailQuery.ArchiveStreaming) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("thumbnails")
    ListAdapter(ObjectAdapter(StreamTimeAdapter, false)).nullable().toJson(writer, customScalarAdapters, value.thumbnails)
    StreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.archiveStreamingFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "thumbnails")
}
