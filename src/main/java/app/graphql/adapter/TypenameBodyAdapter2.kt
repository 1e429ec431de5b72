/*
 * Converts a TopPageQuery teacher object, Teacher3, by pairing its __typename with the
 * TeacherFields fragment. fromJson reads the typename, rewinds, and lets TeacherFieldsAdapter read
 * the same object. toJson writes the typename and then the fragment's fields into the same open
 * object.
 */
package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameBodyAdapter2 : Adapter<TopPageQuery.Teacher3> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Teacher3 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The rewind is needed because the loop has consumed the object; TeacherFieldsAdapter.read
    // then starts again at its first field.
    reader.rewind()
    val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

    // The assertion throws when __typename was missing, so a Teacher3 always has a typename.
    return TopPageQuery.Teacher3(
      __typename = __typename!!,
      teacherFields = teacherFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopPageQuery.Teacher3
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
  }
}
