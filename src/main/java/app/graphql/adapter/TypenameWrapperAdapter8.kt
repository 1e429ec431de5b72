/*
 * Reads and writes CategoryQuery.TeacherSummary as a __typename string alongside the TeacherFields
 * fragment parsed from the same JSON object. fromJson collects __typename, rewinds, and hands the
 * object to TeacherFieldsAdapter.read. toJson emits __typename, then TeacherFieldsAdapter.write
 * appends the fragment's fields, relying on the caller to open and close the object.
 */
package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.CategoryQuery.TeacherSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameWrapperAdapter8 : Adapter<TeacherSummary> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherSummary {
        var __typename: String? = null
        while (true) {
            // The loop exits at the first selectName result other than 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // The !! throws if __typename was never read, even when the fragment parsed successfully.
        return TeacherSummary(
            __typename = __typename!!,
            teacherFields = teacherFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }

}
