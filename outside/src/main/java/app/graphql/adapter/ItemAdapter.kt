package app.graphql.adapter

import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter

/**
 * Builds CategoryQuery.TeacherRef from the scanned "__typename" plus the TeacherFields fragment.
 */
object ItemAdapter : Adapter<app.graphql.operations.CategoryQuery.TeacherRef> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): app.graphql.operations.CategoryQuery.TeacherRef {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so TeacherFieldsAdapter reads the whole object, including the key already
        // scanned.
        reader.rewind()
        val teacherFields: TeacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // `!!` throws NullPointerException if "__typename" was never selected.
        return app.graphql.operations.CategoryQuery.TeacherRef(__typename!!, teacherFields)
    }

    /**
     * Writes fields only, with "__typename" first. The caller opens and closes the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.operations.CategoryQuery.TeacherRef) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }

}
