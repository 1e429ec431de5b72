package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter

import app.graphql.operations.TopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Same layout as the other teacher wrappers, for TopPageQuery.Teacher1: "__typename" is
 * read here and the rest by TeacherFieldsAdapter.
 */
object TypenameRowAdapter : Adapter<TopPageQuery.Teacher1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Teacher1 {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the object
        reader.rewind()
        // Rewind first; otherwise TeacherFieldsAdapter would start at the end of the object.
        return TopPageQuery.Teacher1(
            teacherFields = TeacherFieldsAdapter.fromJson(reader, customScalarAdapters), __typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Teacher1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields follow "__typename" inside the same JSON object, with no wrapping name.
        TeacherFieldsAdapter.toJson(writer, customScalarAdapters, value.teacherFields)
    }
}
