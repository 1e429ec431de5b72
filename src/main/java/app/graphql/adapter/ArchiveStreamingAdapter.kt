/*
 * Converts the archiveStreaming object of ProgramDetailQuery between JSON and its Kotlin model,
 * which holds a __typename string and the fields read by StreamingFieldsAdapter. Reading makes two
 * passes over one object: the loop picks out __typename, then the reader is rewound so
 * StreamingFieldsAdapter reads the same object from its start. Writing puts the name and value
 * into an object the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.StreamingFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ProgramDetailQuery

public object ArchiveStreamingAdapter : Adapter<ProgramDetailQuery.ArchiveStreaming> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.ArchiveStreaming {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The first pass has consumed the object, so without rewinding StreamingFieldsAdapter would
    // find no fields left to read.
    reader.rewind()
    val archiveStreamingFields = StreamingFieldsAdapter.fromJson(reader, customScalarAdapters)

    // A response without __typename leaves typename null, and !! throws here.
    return ProgramDetailQuery.ArchiveStreaming(
      __typename = typename!!,
      archiveStreamingFields = archiveStreamingFields,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProgramDetailQuery.ArchiveStreaming) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    StreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.archiveStreamingFields)
  }
}
