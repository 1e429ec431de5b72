/*
 * Reads and writes one shop episode of the category query: its __typename, a required list of
 * teacher cards, and the fields of the EpisodeFields fragment, which sit in the same JSON object.
 * fromJson first collects the two named fields, then rewinds and lets EpisodeFieldsAdapter read
 * the object again. toJson writes the named fields and then lets EpisodeFieldsAdapter add its
 * pairs to the same object.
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
import app.graphql.operations.CategoryQuery

object TeachersAdapter : Adapter<CategoryQuery.ShopEpisode> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "teachers",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ShopEpisode {
        var __typename: String? = null
        var teachers: List<CategoryQuery.TeacherCard>? = null
        var _episodeFields: EpisodeFields? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // One buffered adapter is reused for every element, and an empty array gives
                    // an empty list.
                    val teacherAdapter = ObjectAdapter(TeacherCardAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<CategoryQuery.TeacherCard>()
                    while (reader.hasNext()) {
                        list.add(teacherAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    teachers = list
                }
                else -> break@loop
            }
        }
        // Rewind to read the fragment's fields from the same object
        reader.rewind()
        // Rewinding needs the object held in memory, as a buffered ObjectAdapter provides.
        // EpisodeFieldsAdapter then reads its own names from the same pairs.
        _episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename or teachers key makes the !! below throw NullPointerException.
        return CategoryQuery.ShopEpisode(
          __typename = __typename!!,
          teachers = teachers!!,
          episodeFields = _episodeFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.ShopEpisode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("teachers")
        writer.beginArray()
        for (teacher in value.teachers) {
            // Objects are buffered through a map writer unless the writer already is one
            if (writer !is MapJsonWriter) {
                // This takes the same route as a buffered ObjectAdapter: it builds the teacher as
                // a map, then copies it into the writer with writeAny.
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                TeacherCardAdapter.toJson(mapWriter, customScalarAdapters, teacher)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
                continue
            }
            writer.beginObject()
            TeacherCardAdapter.toJson(writer, customScalarAdapters, teacher)
            writer.endObject()
        }
        writer.endArray()

        // No key precedes this call, so the fragment's pairs land directly in the episode object
        // after teachers.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
