package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.FavoriteEpisodeListQuery.Teacher2

/**
 * Same logic as ReviewAdapter and CountAdapter, but builds FavoriteEpisodeListQuery.Teacher2.
 */
object SummaryAdapter : Adapter<Teacher2> {
    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Teacher2 {
        var typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so the fragment adapter starts again at the object's first field.
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // `!!` throws NullPointerException when "__typename" was absent.
        return Teacher2(typename!!, teacherFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Teacher2,
    ) {
        // Writes fields only, with "__typename" ahead of the TeacherFields fragment.
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
