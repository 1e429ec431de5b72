package app.graphql.adapter

import app.fragments.StreamingFieldsAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.ProgramDetailQuery

public object ArchiveStreamingAdapter : Adapter<ProgramDetailQuery.ArchiveStreaming> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.ArchiveStreaming {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The __typename scan has consumed the object. Rewind so StreamingFieldsAdapter can decode its
    // fields from the start of the same object.
    reader.rewind()
    val archiveStreamingFields = StreamingFieldsAdapter.decode(reader, customScalarAdapters)

    // A missing __typename throws here on !!. The fragment result is passed through without
    // checks.
    return ProgramDetailQuery.ArchiveStreaming(
      typename = typename!!,
      archiveStreamingFields = archiveStreamingFields,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProgramDetailQuery.ArchiveStreaming) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The streaming fields are appended to the object that already holds __typename. The enclosing
    // begin and end calls belong to the caller.
    StreamingFieldsAdapter.encode(writer, customScalarAdapters, value.archiveStreamingFields)
  }
}
