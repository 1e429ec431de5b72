/*
 * Converts EpisodeDetailQuery's archiveStreaming object, which holds its __typename and the
 * StreamingFields fragment. fromJson scans the object once for __typename, then rewinds so that
 * StreamingFieldsAdapter can read the fragment from the same object's start. That means the reader
 * must support rewinding. toJson writes __typename and then passes the same writer to
 * StreamingFieldsAdapter.
 */
package app.graphql.adapter

import app.fragments.StreamingFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNodeAdapter : Adapter<EpisodeDetailQuery.ArchiveStreaming> {
  val keys = listOf(
    "__typename",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EpisodeDetailQuery.ArchiveStreaming {
    var typename: String? = null
    while (true) {
      // keys has one entry, so only index 0 is handled. Any other result, including the end of the
      // object, stops the scan.
      val index = reader.selectName(keys)
      when (index) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read again from the start of the object.
    reader.rewind()
    // Reading happens after rewind, so the fragment adapter starts at the object's first key
    // rather than where the scan stopped.
    val archiveStreamingFields = StreamingFieldsAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename leaves typename null, and !! throws NullPointerException.
    return EpisodeDetailQuery.ArchiveStreaming(
      __typename = typename!!,
      archiveStreamingFields = archiveStreamingFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EpisodeDetailQuery.ArchiveStreaming
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val archiveStreamingFields = StreamingFieldsAdapter.RESPONSE_NAMES
    StreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.archiveStreamingFields)
  }
}
