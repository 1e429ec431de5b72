package app.graphql.adapter

import app.fragments.VariantStreamFields
import app.fragments.VariantStreamFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A variant stream of ArchiveDetailQuery's special video: __typename and the variantStreamFields fragment.
 */
object VariantStream1Adapter : Adapter<ArchiveDetailQuery.VariantStream1> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.VariantStream1 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val variantStreamFields = VariantStreamFieldsAdapter.fromJson(reader, customScalarAdapters)
    return ArchiveDetailQuery.VariantStream1(__typename = __typename!!, variantStreamFields = variantStreamFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveDetailQuery.VariantStream1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    VariantStreamFieldsAdapter.toJson(writer, customScalarAdapters, value.variantStreamFields)
  }
}

