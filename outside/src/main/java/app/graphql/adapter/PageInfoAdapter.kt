package app.graphql.adapter

import app.fragments.TeacherFields
import app.fragments.TeacherFieldsAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.CategoryQuery.TeacherInfo

/**
 * TeacherInfo needs both the scanned "__typename" and the TeacherFields read after the rewind.
 */
object PageInfoAdapter : Adapter<TeacherInfo> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): TeacherInfo {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so TeacherFieldsAdapter reads the whole object, including "__typename".
        reader.rewind()
        val teacherFields: TeacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // `!!` throws NullPointerException if no "__typename" key was selected.
        return TeacherInfo(__typename!!, teacherFields)
    }

    /**
     * Writes names and values only. The caller opens and closes the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherInfo) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }


}
