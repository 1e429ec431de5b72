/*
 * Reads and writes TopPageQuery.Teacher as __typename plus the fields handled by
 * TeacherFieldsAdapter, the same split TypenameFragmentAdapter2 uses for Teacher4. fromJson reads
 * __typename, rewinds, and lets TeacherFieldsAdapter.read parse the object again. toJson writes
 * __typename, then TeacherFieldsAdapter.write into the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.TeacherFieldsAdapter
import app.graphql.operations.TopPageQuery

object TypenameWrapperAdapter7 : Adapter<TopPageQuery.Teacher> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Teacher {
        var typename: String? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // The first pass ends at the object's end, so this rewind is required and the reader must
        // support it.
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)

        // A missing __typename makes typename!! throw NullPointerException.
        return TopPageQuery.Teacher(
            __typename = typename!!,
            teacherFields = teacherFields,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Teacher) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
