/*
 * Reads a SearchProgramsQuery node whose Program fields sit beside __typename in the same object.
 * It first scans for __typename, then rewinds and lets CourseAdapter.readFields read the rest,
 * without checking the type. toJson writes __typename followed by the same fields through
 * CourseAdapter.writeFields.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.SearchProgramsQuery

object CourseFragmentAdapter : Adapter<SearchProgramsQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProgramsQuery.Node {
    var _typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment fields are read from the same object.
    reader.rewind()
    // Every node takes this path whatever its typename, so a node missing id, title, coverImageUrl
    // or teachers fails inside readFields.
    val _onProgram = CourseAdapter.readFields(reader, customScalarAdapters)
    return SearchProgramsQuery.Node(
      __typename = _typename!!,
      onProgram = _onProgram
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProgramsQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The Program fields go into the same object right after __typename, with no nested object of
    // their own.
    CourseAdapter.writeFields(writer, customScalarAdapters, value.onProgram)
  }
}
