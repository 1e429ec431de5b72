/*
 * Converts the free archive episode of the category query. It has a __typename, an array of
 * teachers handled by TypenameWrapperAdapter8, a program object handled by OwnerAdapter, an array
 * of live streamings handled by TypedItemAdapter, and the EpisodeFields fragment. Every nested
 * object is buffered: on write it goes into a MapJsonWriter unless the writer already is one, and
 * on read it goes through ObjectAdapter with buffering on. The own fields come first, and the
 * fragment's fields are written into the same object afterwards. On read, those fields are taken
 * after rewinding that object.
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

object TeachersProgramStreamingsAdapter : Adapter<CategoryQuery.FreeArchiveEpisode> {
    /**
     * The cases are 0 for __typename, 1 for teachers, 2 for program and 3 for liveStreamings.
     */
    val RESPONSE_NAMES = listOf("__typename", "teachers", "program", "liveStreamings")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: CategoryQuery.FreeArchiveEpisode) {
        writer.name("__typename"); StringAdapter.toJson(writer, ca, value.__typename)
        writer.name("teachers")
        writer.beginArray()
        for (teacher in value.teachers) {
            if (writer !is MapJsonWriter) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = MapJsonWriter()
                buffer.beginObject()
                TypenameWrapperAdapter8.toJson(buffer, ca, teacher)
                buffer.endObject()
                writer.writeAny(buffer.root()!!)
            } else {
                writer.beginObject()
                TypenameWrapperAdapter8.toJson(writer, ca, teacher)
                writer.endObject()
            }
        }
        writer.endArray()
        writer.name("program")
        // program follows the same buffer-unless-already-a-map rule as the teacher elements above.
        if (writer !is MapJsonWriter) {
            val buffer = MapJsonWriter()
            buffer.beginObject()
            OwnerAdapter.toJson(buffer, ca, value.program)
            buffer.endObject()
            writer.writeAny(buffer.root()!!)
        } else {
            writer.beginObject()
            OwnerAdapter.toJson(writer, ca, value.program)
            writer.endObject()
        }
        // liveStreamings is always written as an array, so an empty list gives [].
        writer.name("liveStreamings")
        writer.beginArray()
        // Each element is buffered or written directly on its own, in list order.
        for (liveStreaming in value.liveStreamings) {
            if (writer !is MapJsonWriter) {
                val buffer = MapJsonWriter()
                buffer.beginObject()
                TypedItemAdapter.toJson(buffer, ca, liveStreaming)
                buffer.endObject()
                writer.writeAny(buffer.root()!!)
            } else {
                writer.beginObject()
                TypedItemAdapter.toJson(writer, ca, liveStreaming)
                writer.endObject()
            }
        }
        writer.endArray()
        // The fragment's fields are added last, with no beginObject, into the caller's open
        // object.
        EpisodeFieldsAdapter.toJson(writer, ca, value.episodeFields)
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): CategoryQuery.FreeArchiveEpisode {
        var typename: String? = null
        var teachers: List<CategoryQuery.TeacherSummary>? = null
        var program: CategoryQuery.ProgramSummary? = null
        var liveStreamings: List<CategoryQuery.LiveStreaming>? = null
        while (true) {
            // For {"liveStreamings":[],"__typename":"T","teachers":[],"program":{…}}, selectName
            // returns 3, 0, 1, 2 and then -1, and both lists end up empty.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, ca)
                1 -> {
                    val teacherAdapter = ObjectAdapter(TypenameWrapperAdapter8, true)
                    reader.beginArray()
                    teachers = ArrayList()
                    while (reader.hasNext()) {
                        teachers.add(teacherAdapter.fromJson(reader, ca))
                    }
                    reader.endArray()
                }
                2 -> program = ObjectAdapter(OwnerAdapter, true).fromJson(reader, ca)
                3 -> {
                    // One buffered wrapper is reused for every live streaming element.
                    val liveStreamingAdapter = ObjectAdapter(TypedItemAdapter, true)
                    reader.beginArray()
                    liveStreamings = ArrayList()
                    while (reader.hasNext()) {
                        liveStreamings.add(liveStreamingAdapter.fromJson(reader, ca))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.rewind()
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, ca)
        // Each of the four own fields is required, and a missing one makes its !! throw.
        return CategoryQuery.FreeArchiveEpisode(
            typename!!, teachers!!, program!!, liveStreamings!!, episodeFields
        )
    }
}
