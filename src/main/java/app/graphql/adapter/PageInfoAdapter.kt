/*
 * Builds CategoryQuery.TeacherInfo from a JSON object and writes it back, keeping "__typename"
 * beside a TeacherFields fragment. fromJson collects the typename in one pass, rewinds, and lets
 * TeacherFieldsAdapter.read consume the whole object again. toJson writes "__typename" and then
 * the fragment's fields into the object the caller opened.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery.TeacherInfo

object PageInfoAdapter : Adapter<TeacherInfo> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherInfo {
        var __typename: String? = null
        // With a single key, the loop stops on any result other than 0, and a second "__typename"
        // would overwrite the first.
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val teacherFields: TeacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        return TeacherInfo(__typename!!, teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }


}
