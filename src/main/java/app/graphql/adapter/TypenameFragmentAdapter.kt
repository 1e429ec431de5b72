/*
 * Converts CategoryQuery.Teacher2, a __typename string plus fields that TeacherFieldsAdapter reads
 * and writes through its read and write methods. Reading scans the object for __typename, rewinds
 * and lets TeacherFieldsAdapter read the same object again. Writing adds both parts to an object
 * the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.TeacherFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery

public object TypenameFragmentAdapter : Adapter<CategoryQuery.Teacher2> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Teacher2 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, TeacherFieldsAdapter would start at the end of the object that the first
    // loop has used up.
    reader.rewind()
    val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

    // typename!! throws when the object had no __typename key.
    return CategoryQuery.Teacher2(
      __typename = typename!!,
      teacherFields = teacherFields,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryQuery.Teacher2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No beginObject here: the fragment's fields are written into the same object as __typename.
    TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
  }
}
