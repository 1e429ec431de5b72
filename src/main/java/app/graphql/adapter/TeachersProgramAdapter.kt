/*
 * Reads and writes one episode of the top page query: __typename, a required list of teachers, a
 * required program object, and the EpisodeFields fragment stored in the same JSON object. fromJson
 * gathers the three named fields in any order, rewinds, and lets EpisodeFieldsAdapter read the
 * object a second time. toJson writes the named fields in list order and then appends the
 * fragment's pairs.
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

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.TopPageQuery

object TeachersProgramAdapter : Adapter<TopPageQuery.Episode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "teachers",
        "program",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Episode {
        var __typename: String? = null
        var teachers: List<TopPageQuery.Teacher4>? = null
        var program: TopPageQuery.Program4? = null
        var _episodeFields: EpisodeFields? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Created once and reused for each array element. Every teacher is read from a
                    // buffered copy that TypenameFragmentAdapter2 can rewind.
                    val teacherAdapter = ObjectAdapter(TypenameFragmentAdapter2, true)
                    reader.beginArray()
                    val list = ArrayList<TopPageQuery.Teacher4>()
                    while (reader.hasNext()) {
                        list.add(teacherAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    teachers = list
                }
                // This adapter is not wrapped in nullable(), so a JSON null program fails here
                // instead of reaching the constructor.
                2 -> program = ObjectAdapter(TypenameWrapperAdapter5, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind to read the fragment's fields from the same object
        reader.rewind()
        // The rewind works only because the episode is held in memory, which a buffered
        // ObjectAdapter ensures. EpisodeFieldsAdapter then selects its own names from the start of
        // the object.
        _episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

        // __typename, teachers and program must all have been read, or the !! checks throw
        // NullPointerException.
        return TopPageQuery.Episode(
          __typename = __typename!!,
          teachers = teachers!!,
          program = program!!,
          episodeFields = _episodeFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Episode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("teachers")
        writer.beginArray()
        for (teacher in value.teachers) {
            // Objects are buffered through a map writer unless the writer already is one
            if (writer !is MapJsonWriter) {
                // When the writer is not a MapJsonWriter, each teacher is built as a map and
                // copied in with writeAny, mirroring a buffered ObjectAdapter.
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                TypenameFragmentAdapter2.toJson(mapWriter, customScalarAdapters, teacher)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
                continue
            }
            writer.beginObject()
            TypenameFragmentAdapter2.toJson(writer, customScalarAdapters, teacher)
            writer.endObject()
        }
        writer.endArray()

        writer.name("program")
        // program gets the same two-way treatment: a map built and copied for other writers, and a
        // direct beginObject/endObject for a MapJsonWriter.
        if (writer !is MapJsonWriter) {
            val mapWriter = MapJsonWriter()
            mapWriter.beginObject()
            TypenameWrapperAdapter5.toJson(mapWriter, customScalarAdapters, value.program)
            mapWriter.endObject()
            writer.writeAny(mapWriter.root()!!)
        } else {
            writer.beginObject()
            TypenameWrapperAdapter5.toJson(writer, customScalarAdapters, value.program)
            writer.endObject()
        }

        // This is written without a key, so the fragment's fields join the episode object after
        // program.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
