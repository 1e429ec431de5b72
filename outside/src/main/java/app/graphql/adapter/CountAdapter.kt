package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.FavoriteEpisodeListQuery.Teacher3

/**
 * Same logic as ReviewAdapter and SummaryAdapter, but builds FavoriteEpisodeListQuery.Teacher3.
 */
object CountAdapter : Adapter<Teacher3> {
    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Teacher3 {
        var typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so the fragment adapter starts again at the object's first field.
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // `!!` throws NullPointerException when "__typename" was absent.
        return Teacher3(typename!!, teacherFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Teacher3,
    ) {
        // Writes fields only, with "__typename" ahead of the TeacherFields fragment.
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
