/*
 * Reads and writes a teacher of the scheduled episodes query as its __typename plus the
 * TeacherFields fragment drawn from the same JSON object. fromJson reads __typename, rewinds, and
 * passes the object to TeacherFieldsAdapter.read. toJson writes __typename and then lets
 * TeacherFieldsAdapter.write add its pairs without a key.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.ScheduledEpisodesQuery

object TypenamedNodeAdapter : Adapter<ScheduledEpisodesQuery.Teacher> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.Teacher {
        var __typename: String? = null
        var _teacherFields: TeacherFields? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind to read the fragment's fields from the same object
        reader.rewind()
        // The rewind relies on the reader holding the object in memory, as a buffered
        // ObjectAdapter provides. It takes the reader back to the object's first name so that the
        // fragment sees every pair.
        _teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException.
        return ScheduledEpisodesQuery.Teacher(
          __typename = __typename!!,
          teacherFields = _teacherFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ScheduledEpisodesQuery.Teacher) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
