/*
 * Parses a teacher of the archive programs query in two passes over one object: first __typename,
 * then, after rewind, the whole object again through TeacherFieldsAdapter. toJson writes
 * __typename followed by the fragment's fields in the same object.
 */
package app.graphql.adapter

import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.ArchiveProgramsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A teacher of ArchiveProgramsQuery: __typename and the teacherFields fragment read from the same object.
 */
object ArchiveTeacherAdapter : Adapter<ArchiveProgramsQuery.Teacher> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveProgramsQuery.Teacher {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind goes back to the object's first name, so TeacherFieldsAdapter reads every field, not
    // only those left after the loop.
    reader.rewind()
    val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required; a missing one throws NullPointerException.
    return ArchiveProgramsQuery.Teacher(__typename = __typename!!, teacherFields = teacherFields)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveProgramsQuery.Teacher) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
  }
}

