/*
 * Converts the Episode type of the shop page query. Its program object goes through IdAdapter3,
 * its teachers array through ShopTeacherAdapter, and the EpisodeFields fragment shares the same
 * JSON object. Writing puts the fragment's fields after the own fields. Reading gathers the own
 * fields, rewinds to the start of the object, and lets EpisodeFieldsAdapter read it again.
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
import app.graphql.operations.ShopPageQuery

object ProgramTeachersSecondaryAdapter : Adapter<ShopPageQuery.Episode> {
    /**
     * Index 0 is __typename, 1 is program and 2 is teachers, which are the case numbers fromJson
     * switches on.
     */
    val RESPONSE_NAMES = listOf("__typename", "program", "teachers")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: ShopPageQuery.Episode) {
        writer.name("__typename"); StringAdapter.toJson(writer, ca, value.__typename)
        writer.name("program")
        writer.beginObject()
        // The program object gets no buffering on write, just as ObjectAdapter(IdAdapter3, false)
        // reads it without buffering.
        IdAdapter3.toJson(writer, ca, value.program)
        writer.endObject()
        writer.name("teachers")
        writer.beginArray()
        // Teachers are written in list order, and an empty list still produces [].
        for (teacher in value.teachers) {
            if (writer !is MapJsonWriter) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = MapJsonWriter()
                buffer.beginObject()
                ShopTeacherAdapter.toJson(buffer, ca, teacher)
                buffer.endObject()
                writer.writeAny(buffer.root()!!)
            } else {
                writer.beginObject()
                ShopTeacherAdapter.toJson(writer, ca, teacher)
                writer.endObject()
            }
        }
        writer.endArray()
        EpisodeFieldsAdapter.toJson(writer, ca, value.episodeFields)
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): ShopPageQuery.Episode {
        var typename: String? = null
        var program: ShopPageQuery.Program? = null
        var teachers: List<ShopPageQuery.Teacher>? = null
        while (true) {
            // Fields may arrive in any order. Unlisted names are skipped by selectName, and the -1
            // at the object's end breaks the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, ca)
                1 -> program = ObjectAdapter(IdAdapter3, false).fromJson(reader, ca)
                2 -> {
                    // Buffering is on for teachers, so ShopTeacherAdapter reads each element from
                    // a buffered copy.
                    val teacherAdapter = ObjectAdapter(ShopTeacherAdapter, true)
                    reader.beginArray()
                    teachers = ArrayList()
                    while (reader.hasNext()) {
                        teachers.add(teacherAdapter.fromJson(reader, ca))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.rewind()
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, ca)
        // If __typename, program or teachers never appeared, the matching !! throws.
        return ShopPageQuery.Episode(
            typename!!, program!!, teachers!!, episodeFields
        )
    }
}
