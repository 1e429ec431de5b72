package app.graphql.adapter

import app.fragments.TeacherFieldsAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.FavoriteEpisodeListQuery.Teacher1

/**
 * Same shape as the other TeacherFields adapters, but builds FavoriteEpisodeListQuery.Teacher1.
 */
object ReviewAdapter : Adapter<Teacher1> {
    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Teacher1 {
        var typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so the fragment adapter parses this object from its first field.
        reader.rewind()
        val teacherFields = TeacherFieldsAdapter.read(reader, customScalarAdapters)
        // `!!` throws NullPointerException when "__typename" never appeared.
        return Teacher1(typename!!, teacherFields)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Teacher1,
    ) {
        // Writes fields only, with "__typename" first and then the fragment's fields into the same
        // object.
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TeacherFieldsAdapter.FIELD_NAMES
        TeacherFieldsAdapter.write(writer, customScalarAdapters, value.teacherFields)
    }
}
