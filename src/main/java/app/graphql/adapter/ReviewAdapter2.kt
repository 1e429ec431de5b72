/*
 * Converts CategoryQuery.TeacherDetail between JSON and Kotlin as a __typename string plus the
 * TeacherFields fragment read from the same object. fromJson reads __typename, rewinds, and passes
 * the object to TeacherFieldsAdapter.read. toJson writes __typename, then
 * TeacherFieldsAdapter.write adds the fragment's fields to the same object, which the caller opens
 * and closes.
 */
package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.CategoryQuery.TeacherDetail
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReviewAdapter2 : Adapter<TeacherDetail> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherDetail {
        var __typename: String? = null
        while (true) {
            // The scan ends when selectName returns anything but 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // __typename!! throws if the response lacked that key.
        return TeacherDetail(
            __typename = __typename!!,
            teacherFields = teacherFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherDetail) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }

}
