/*
 * Converts the Episode1 type of the shop page query. It has a __typename, a program object handled
 * by IdAdapter2, an array of teacher objects handled by ShopTeacher1Adapter, and the EpisodeFields
 * fragment. toJson writes the own fields in list order and then appends the fragment's fields to
 * the same object. fromJson collects the own fields in any order, rewinds, and reads the fragment
 * from that same object.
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

object ProgramTeachersAdapter : Adapter<ShopPageQuery.Episode1> {
    val RESPONSE_NAMES = listOf("__typename", "program", "teachers")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: ShopPageQuery.Episode1) {
        writer.name("__typename"); StringAdapter.toJson(writer, ca, value.__typename)
        writer.name("program")
        // The program object is always written directly and never buffered. This matches the
        // unbuffered ObjectAdapter(IdAdapter2, false) used to read it.
        writer.beginObject()
        IdAdapter2.toJson(writer, ca, value.program)
        writer.endObject()
        writer.name("teachers")
        writer.beginArray()
        // Each teacher becomes one array element, in list order; an empty list writes [].
        for (teacher in value.teachers) {
            if (writer !is MapJsonWriter) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = MapJsonWriter()
                buffer.beginObject()
                ShopTeacher1Adapter.toJson(buffer, ca, teacher)
                buffer.endObject()
                writer.writeAny(buffer.root()!!)
            } else {
                writer.beginObject()
                ShopTeacher1Adapter.toJson(writer, ca, teacher)
                writer.endObject()
            }
        }
        writer.endArray()
        EpisodeFieldsAdapter.toJson(writer, ca, value.episodeFields)
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): ShopPageQuery.Episode1 {
        var typename: String? = null
        var program: ShopPageQuery.Program1? = null
        var teachers: List<ShopPageQuery.Teacher1>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, ca)
                // ObjectAdapter opens and closes the program object around IdAdapter2, so
                // IdAdapter2 reads only the fields inside it.
                1 -> program = ObjectAdapter(IdAdapter2, false).fromJson(reader, ca)
                2 -> {
                    // One wrapper is made for each teachers array and reused for every element.
                    // Each element is read from a buffered copy of the reader.
                    val teacherAdapter = ObjectAdapter(ShopTeacher1Adapter, true)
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
        // All three own fields are required, and the !! throws if any one was absent.
        return ShopPageQuery.Episode1(typename!!, program!!, teachers!!, episodeFields)
    }
}
