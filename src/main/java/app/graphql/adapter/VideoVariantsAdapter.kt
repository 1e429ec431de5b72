/*
 * Converts the archive streaming object of an ArchiveDetailQuery. The object carries a required
 * __typename, optional maximum width and height, an optional list of variant streams, and a
 * StreamingFields fragment read from the same object. fromJson collects the four listed fields in
 * one pass, rewinds, and hands the whole object to StreamingFieldsAdapter. toJson writes the four
 * keys in list order and then appends the fragment's fields. The caller opens and closes the
 * object.
 */
package app.graphql.adapter

import app.fragments.StreamingFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object VideoVariantsAdapter : Adapter<ArchiveDetailQuery.ArchiveStreaming> {
  /**
   * Indexes here are the selectName results matched by the when branches, so the order must stay
   * aligned with them.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "maxWidth", "maxHeight", "variantStreams")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.ArchiveStreaming {
    var __typename: String? = null
    var maxWidth: Int? = null
    var maxHeight: Int? = null
    var variantStreams: List<ArchiveDetailQuery.VariantStream>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // maxWidth and maxHeight accept a JSON null or an absent key and then stay null.
        1 -> maxWidth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> maxHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but its elements are not declared nullable; obj(true)
        // buffers each element so PolymorphicCardAdapter can rewind within it.
        3 -> variantStreams = PolymorphicCardAdapter.obj(true).list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter needs the object from its first field, but the loop above has already
    // consumed it.
    reader.rewind()
    val archiveStreamingFields = StreamingFieldsAdapter.fromJson(reader, customScalarAdapters)

    // Only __typename is asserted non-null; the other listed fields keep whatever null they were
    // left with.
    return ArchiveDetailQuery.ArchiveStreaming(
      __typename = __typename!!,
      maxWidth = maxWidth,
      maxHeight = maxHeight,
      variantStreams = variantStreams,
      archiveStreamingFields = archiveStreamingFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArchiveDetailQuery.ArchiveStreaming
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("maxWidth")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxWidth)

    writer.name("maxHeight")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxHeight)

    writer.name("variantStreams")
    PolymorphicCardAdapter.obj(true).list().nullable()
      .toJson(writer, customScalarAdapters, value.variantStreams)

    // The fragment's fields go into the same object with no key of their own, matching the
    // rewind-based read.
    StreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.archiveStreamingFields)
  }
}
