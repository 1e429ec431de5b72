/*
 * Converts the archive episode of the category query. It has a __typename, an array of teachers
 * handled by TypenameFragmentAdapter, a program object handled by SecondaryItemAdapter, and the
 * EpisodeFields fragment. Both nested types are buffered on read and on write. toJson writes the
 * fragment's fields last, into the same object, and fromJson reads them after rewinding that
 * object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.CategoryQuery

object TeachersProgramAdapter2 : Adapter<CategoryQuery.ConvertingArchiveEpisode> {
    /**
     * teachers comes before program here, so case 1 is teachers and case 2 is program.
     */
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: CategoryQuery.ConvertingArchiveEpisode) {
        writer.name("__typename"); StringAdapter.toJson(writer, ca, value.__typename)
        writer.name("teachers")
        writer.beginArray()
        for (teacher in value.teachers) {
            if (writer !is MapJsonWriter) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = MapJsonWriter()
                buffer.beginObject()
                TypenameFragmentAdapter.toJson(buffer, ca, teacher)
                buffer.endObject()
                writer.writeAny(buffer.root()!!)
            } else {
                writer.beginObject()
                TypenameFragmentAdapter.toJson(writer, ca, teacher)
                writer.endObject()
            }
        }
        writer.endArray()
        writer.name("program")
        // program is handled like a buffered object: it goes into a MapJsonWriter first unless the
        // writer already is one. This mirrors the ObjectAdapter(SecondaryItemAdapter, true) used
        // for reading.
        if (writer !is MapJsonWriter) {
            val buffer = MapJsonWriter()
            buffer.beginObject()
            SecondaryItemAdapter.toJson(buffer, ca, value.program)
            buffer.endObject()
            writer.writeAny(buffer.root()!!)
        } else {
            writer.beginObject()
            SecondaryItemAdapter.toJson(writer, ca, value.program)
            writer.endObject()
        }
        // The fragment's fields follow program inside the object the caller opened.
        EpisodeFieldsAdapter.toJson(writer, ca, value.episodeFields)
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): CategoryQuery.ConvertingArchiveEpisode {
        var typename: String? = null
        var teachers: List<CategoryQuery.Teacher2>? = null
        var program: CategoryQuery.Program2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, ca)
                1 -> {
                    // One buffered wrapper serves every teacher in the array.
                    val teacherAdapter = ObjectAdapter(TypenameFragmentAdapter, true)
                    reader.beginArray()
                    teachers = ArrayList()
                    while (reader.hasNext()) {
                        teachers.add(teacherAdapter.fromJson(reader, ca))
                    }
                    reader.endArray()
                }
                // With buffering on, SecondaryItemAdapter reads from a buffered copy of the
                // program object.
                2 -> program = ObjectAdapter(SecondaryItemAdapter, true).fromJson(reader, ca)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.rewind()
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, ca)
        // All three own fields must have been present, or the matching !! throws.
        return CategoryQuery.ConvertingArchiveEpisode(
            typename!!, teachers!!, program!!, episodeFields
        )
    }
}
