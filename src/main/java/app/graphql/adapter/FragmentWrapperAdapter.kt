/*
 * Reads and writes ProgramDetailQuery.Teacher, which is the __typename plus a teacher fragment
 * taken from the same JSON object. fromJson scans the object once for __typename, then rewinds and
 * lets TeacherFieldsAdapter read the object again from its start. toJson writes __typename and
 * then the fragment's fields into that same object.
 */
package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FragmentWrapperAdapter : Adapter<ProgramDetailQuery.Teacher> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Teacher {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The loop above has consumed every field, so the fragment adapter sees them only after
        // the reader goes back to the object's start, which needs a reader able to rewind.
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters)

        // Throws NullPointerException when the object had no __typename.
        return ProgramDetailQuery.Teacher(
            __typename = __typename!!,
            teacherFields = teacherFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProgramDetailQuery.Teacher
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
