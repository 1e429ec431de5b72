/*
 * Serves the Teacher2 model of a TopPageQuery, which has the same typename-plus-fragment shape as
 * Teacher3. The caller must supply a rewindable reader positioned inside the object. On output,
 * the fragment's fields are written after __typename, with no key of their own, into the object
 * the caller opened.
 */
package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads `__typename`, then rewinds and reads the TeacherFields fragment from the same object.
 */
object TypenameNodeAdapter3 : Adapter<TopPageQuery.Teacher2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Teacher2 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without this rewind, TeacherFieldsAdapter would start after the fields the loop already
    // consumed.
    reader.rewind()
    val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

    // A missing __typename makes the assertion throw a NullPointerException rather than build a
    // Teacher2.
    return TopPageQuery.Teacher2(
      __typename = __typename!!,
      teacherFields = teacherFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopPageQuery.Teacher2
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
  }
}
