/*
 * Serves the teacher object of an EpisodeDetailQuery, with the same typename-plus-fragment shape
 * used for the TopPageQuery teachers. fromJson relies on the reader being rewindable and
 * positioned inside the object. toJson writes __typename and then lets TeacherFieldsAdapter add
 * its fields to the same object.
 */
package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads `__typename`, then rewinds and reads the TeacherFields fragment from the same object.
 */
object TypenameWrapperAdapter6 : Adapter<EpisodeDetailQuery.Teacher> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeDetailQuery.Teacher {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Resets to the object's start so the fragment adapter reads every field, including
    // __typename.
    reader.rewind()
    val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

    // __typename must be present; otherwise the assertion throws a NullPointerException.
    return EpisodeDetailQuery.Teacher(
      __typename = __typename!!,
      teacherFields = teacherFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EpisodeDetailQuery.Teacher
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
  }
}
