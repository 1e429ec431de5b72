/*
 * Converts TopPageQuery.Program3, which adds only __typename to the program fragment fields.
 * fromJson reads __typename, rewinds the reader to the object's start and lets
 * ProgramFieldsAdapter.fromReader read the fragment from the same fields. toJson writes __typename
 * and then the fragment's fields into the object the caller has opened.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameValueAdapter : Adapter<TopPageQuery.Program3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Program3 {
    var __typename: kotlin.String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind requires a reader that supports it. A missing __typename makes the !! below throw.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

    return TopPageQuery.Program3(
      __typename = __typename!!,
      programFields = programFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Program3) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}
