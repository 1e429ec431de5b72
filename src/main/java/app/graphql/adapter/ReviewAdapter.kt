/*
 * Converts FavoriteEpisodeListQuery.Teacher1 between JSON and its typename plus a TeacherFields
 * fragment. fromJson scans for "__typename", rewinds, and passes the reader to
 * TeacherFieldsAdapter.read, so both reads cover the same object and the reader must support
 * replay. toJson writes "__typename" and then the fragment fields into the caller's open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.TeacherFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.FavoriteEpisodeListQuery.Teacher1

object ReviewAdapter : Adapter<Teacher1> {
    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher1 {
        var typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // No "__typename" in the object means a NullPointerException here.
        return Teacher1(typename!!, teacherFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Teacher1,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
