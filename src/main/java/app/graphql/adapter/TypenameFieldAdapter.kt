/*
 * Reads and writes the Teacher of SearchProgramsQuery. __typename is read and written here, and
 * onTeacher is read by IdNameAdapter from the same object after a rewind, then written after
 * __typename.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.SearchProgramsQuery.Teacher

object TypenameFieldAdapter : Adapter<Teacher> {

  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Teacher {
    var typename: String? = null

    // Only result 0 is handled. Any other result ends the loop, and onTeacher is then read by
    // IdNameAdapter after reader.rewind().
    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without this rewind, IdNameAdapter would begin where the loop stopped instead of at the
    // object's first field. The reader passed in must allow it.
    reader.rewind()
    val onTeacher = IdNameAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required: if it never appeared, !! throws.
    return Teacher(
      typename!!,
      onTeacher,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Teacher,
  ) {
    // The caller has already opened the object, so this writes only members: __typename first,
    // then whatever IdNameAdapter emits.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    IdNameAdapter.keys
    IdNameAdapter.toJson(writer, customScalarAdapters, value.onTeacher)
  }
}
