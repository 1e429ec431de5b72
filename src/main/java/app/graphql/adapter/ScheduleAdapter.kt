/*
 * Converts one episode node of FavoriteEpisodeListQuery between JSON and
 * FavoriteEpisodeListQuery.Node1, which carries hasSpecialTime but no hasArchive. fromJson reads
 * the five named fields in one pass, then rewinds to the start of the same object so
 * EpisodeFieldsAdapter reads its fields from it; every listed field is required. toJson writes
 * them back in the same order, guests through PageAdapter, teachers through ReviewAdapter and
 * program through OwnerAdapter2, then appends the episode fields. The reader must support rewind.
 */
package app.graphql.adapter

import app.fragments.EpisodeFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

object ScheduleAdapter : Adapter<FavoriteEpisodeListQuery.Node1> {
    /**
     * selectName returns the name's index in this list, and the when in fromJson depends on it,
     * from 0 for __typename to 4 for program; reordering the list means changing the branches in
     * step.
     */
    @JvmField
    val RESPONSE_NAMES = listOf("__typename", "hasSpecialTime", "guests", "teachers", "program")

    /**
     * Locals start null and the loop ends when selectName returns anything outside 0 to 4; a local
     * still null then makes its !! below throw NullPointerException. A name seen twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Node1 {
        var `__typename`: String? = null
        var hasSpecialTime: Boolean? = null
        var guests: List<FavoriteEpisodeListQuery.Guest1>? = null
        var teachers: List<FavoriteEpisodeListQuery.Teacher1>? = null
        var program: FavoriteEpisodeListQuery.Program1? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // One buffered adapter per array, so each guest object is buffered before
                    // PageAdapter reads it.
                    val guestAdapter = ObjectAdapter(PageAdapter, true)
                    // guests must be a JSON array, not null; an empty array is accepted as an
                    // empty list.
                    reader.beginArray()
                    val items = ArrayList<FavoriteEpisodeListQuery.Guest1>()
                    while (reader.hasNext()) {
                        items.add(guestAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    guests = items
                }
                3 -> {
                    // Teachers follow the same pattern with ReviewAdapter.
                    val teacherAdapter = ObjectAdapter(ReviewAdapter, true)
                    reader.beginArray()
                    val items = ArrayList<FavoriteEpisodeListQuery.Teacher1>()
                    while (reader.hasNext()) {
                        items.add(teacherAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    teachers = items
                }
                // program must be a non-null object, since no nullable wrapper is applied.
                4 -> program = ObjectAdapter(OwnerAdapter2, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // After the loop the reader is past the last name, so without this step
        // EpisodeFieldsAdapter would see none of the object's fields.
        reader.rewind() // the fragment fields are read from the same object
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

        return FavoriteEpisodeListQuery.Node1(
                `__typename` = `__typename`!!,
                hasSpecialTime = hasSpecialTime!!,
                guests = guests!!,
                teachers = teachers!!,
                program = program!!,
                episodeFields = episodeFields
        )
    }

    /**
     * Writes into an object the caller has already begun; the node's own object is neither opened
     * nor closed here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Node1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("hasSpecialTime")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime)

        // objects are buffered through a MapJsonWriter unless the writer already is one
        writer.name("guests")
        writer.beginArray()
        for (guest in value.guests) {
            // When the outer writer is not a MapJsonWriter, each guest is written into a fresh
            // MapJsonWriter and its root map is emitted with writeAny; a map keeps one entry per
            // name. Otherwise the guest object is written in place.
            if (writer !is MapJsonWriter) {
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                PageAdapter.toJson(mapWriter, customScalarAdapters, guest)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
            } else {
                writer.beginObject()
                PageAdapter.toJson(writer, customScalarAdapters, guest)
                writer.endObject()
            }
        }
        writer.endArray()

        writer.name("teachers")
        writer.beginArray()
        for (teacher in value.teachers) {
            // Same per-teacher handling as guests, with ReviewAdapter.
            if (writer !is MapJsonWriter) {
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                ReviewAdapter.toJson(mapWriter, customScalarAdapters, teacher)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
            } else {
                writer.beginObject()
                ReviewAdapter.toJson(writer, customScalarAdapters, teacher)
                writer.endObject()
            }
        }
        writer.endArray()

        writer.name("program")
        // program gets the same buffering, once.
        if (writer !is MapJsonWriter) {
            val mapWriter = MapJsonWriter()
            mapWriter.beginObject()
            OwnerAdapter2.toJson(mapWriter, customScalarAdapters, value.program)
            mapWriter.endObject()
            writer.writeAny(mapWriter.root()!!)
        } else {
            writer.beginObject()
            OwnerAdapter2.toJson(writer, customScalarAdapters, value.program)
            writer.endObject()
        }

        // Episode fields are written last into the same open object, matching the rewind read.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
