/*
 * Reads and writes FavoriteEpisodeListQuery.Teacher as a typename plus a TeacherFields value taken
 * from the same JSON object. Reading makes two passes over one object: a scan for "__typename", a
 * rewind, then TeacherFieldsAdapter.read from the start. Writing emits "__typename" and then hands
 * the rest of the object to TeacherFieldsAdapter.write.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.TeacherFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.FavoriteEpisodeListQuery.Teacher

/**
 * Same logic as ReviewAdapter and SummaryAdapter, but builds FavoriteEpisodeListQuery.Teacher.
 */
object CountAdapter : Adapter<Teacher> {
    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Teacher {
        var typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // A response object with no "__typename" key leaves typename null, and the non-null
        // assertion then throws a NullPointerException.
        return Teacher(typename!!, teacherFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Teacher,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
