/*
 * Reads and writes CategoryQuery.TeacherRef, which holds the object's "__typename" next to a
 * TeacherFields fragment. The reader is walked twice: once to pick out "__typename", then, after a
 * rewind, by TeacherFieldsAdapter.read from the first field. That second pass needs a reader able
 * to replay the object, as a buffered ObjectAdapter provides. toJson writes the typename first and
 * then hands the same open object to TeacherFieldsAdapter.write.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemAdapter : Adapter<app.graphql.operations.CategoryQuery.TeacherRef> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.operations.CategoryQuery.TeacherRef {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val teacherFields: TeacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        return app.graphql.operations.CategoryQuery.TeacherRef(__typename!!, teacherFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.operations.CategoryQuery.TeacherRef) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }

}
