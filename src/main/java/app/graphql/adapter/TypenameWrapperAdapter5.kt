/*
 * Reads and writes TopPageQuery.Program4, which has only __typename of its own, with the rest
 * taken from the program fragment. fromJson reads __typename, rewinds to the object's start and
 * passes the same reader to ProgramFieldsAdapter.fromReader. toJson writes __typename first and
 * then lets ProgramFieldsAdapter add its fields to the caller's open object.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter5 : Adapter<TopPageQuery.Program4> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Program4 {
    var __typename: kotlin.String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The reader must support rewind so the fragment sees every field from the start. A missing
    // __typename makes the !! below throw.
    reader.rewind()
    val programFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

    return TopPageQuery.Program4(
      __typename = __typename!!,
      programFields = programFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Program4) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename")
}
