/*
 * Wraps TopPageQuery.Program1, whose only direct field is __typename. All other data comes from
 * ProgramFieldsAdapter, which reads the same object after a rewind and writes its fields after
 * __typename.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.TopPageQuery

object TypenameWrapperAdapter4 : Adapter<TopPageQuery.Program1> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Program1 {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The loop has already consumed __typename, and rewinding lets ProgramFieldsAdapter read from
    // the start of the object, where it can find every field it needs.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)

    // A response without __typename fails here with NullPointerException.
    return TopPageQuery.Program1(
        __typename = __typename!!,
        programFields = programFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Program1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}
