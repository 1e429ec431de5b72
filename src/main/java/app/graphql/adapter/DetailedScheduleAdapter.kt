/*
 * Converts one episode node of FavoriteEpisodeListQuery between JSON and
 * FavoriteEpisodeListQuery.Node2. fromJson reads the six named fields in one pass, then rewinds to
 * the start of the same object so EpisodeFieldsAdapter can read its own fields from it, and builds
 * the node; every field it lists is required. toJson writes the same names in the same order,
 * nests guests, teachers and program through their own adapters, and lets EpisodeFieldsAdapter
 * append its fields last. The rewind needs a reader that can return to the object's start, such as
 * the map-backed reader a buffered ObjectAdapter passes in.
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

object DetailedScheduleAdapter : Adapter<FavoriteEpisodeListQuery.Node2> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * are keyed by those indexes, from 0 for __typename to 5 for program.
     */
    @JvmField
    val RESPONSE_NAMES = listOf("__typename", "hasArchive", "hasSpecialTime", "guests", "teachers",
            "program")

    /**
     * Each known name fills its local, and a name read twice keeps its last value. The loop ends
     * when selectName gives a result outside 0 to 5, after which every local must be set or the !!
     * in the constructor call throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Node2 {
        var `__typename`: String? = null
        var hasArchive: Boolean? = null
        var hasSpecialTime: Boolean? = null
        var guests: List<FavoriteEpisodeListQuery.Guest2>? = null
        var teachers: List<FavoriteEpisodeListQuery.Teacher2>? = null
        var program: FavoriteEpisodeListQuery.Program2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasSpecialTime = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // The element adapter is created once per array and is buffered, so each guest
                    // object is buffered before PolymorphicNodeAdapter reads it.
                    val guestAdapter = ObjectAdapter(PolymorphicNodeAdapter, true)
                    // The value must be a JSON array, not null; an empty array gives an empty
                    // list, which is accepted, unlike a missing field.
                    reader.beginArray()
                    val items = ArrayList<FavoriteEpisodeListQuery.Guest2>()
                    while (reader.hasNext()) {
                        items.add(guestAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    guests = items
                }
                4 -> {
                    // Same pattern as guests, with SummaryAdapter buffered per teacher.
                    val teacherAdapter = ObjectAdapter(SummaryAdapter, true)
                    reader.beginArray()
                    val items = ArrayList<FavoriteEpisodeListQuery.Teacher2>()
                    while (reader.hasNext()) {
                        items.add(teacherAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    teachers = items
                }
                // program is a single buffered object with no nullable wrapper, so it must be
                // present and non-null.
                5 -> program = ObjectAdapter(AuthorAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // After the loop the reader is past the last name, so without this step
        // EpisodeFieldsAdapter would find no fields left to read.
        reader.rewind() // the fragment fields are read from the same object
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)

        return FavoriteEpisodeListQuery.Node2(
                `__typename` = `__typename`!!,
                hasArchive = hasArchive!!,
                hasSpecialTime = hasSpecialTime!!,
                guests = guests!!,
                teachers = teachers!!,
                program = program!!,
                episodeFields = episodeFields
        )
    }

    /**
     * Writes properties into an object the caller has already begun; it neither opens nor closes
     * the node's own object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Node2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("hasArchive")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasArchive)

        writer.name("hasSpecialTime")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasSpecialTime)

        // objects are buffered through a MapJsonWriter unless the writer already is one
        writer.name("guests")
        // For each guest, if the outer writer is not a MapJsonWriter, the guest is written into a
        // fresh MapJsonWriter, its root map is taken and writeAny emits it to the real writer; a
        // map keeps one entry per name. When the writer already is a map writer, the object is
        // written in place.
        writer.beginArray()
        for (guest in value.guests) {
            if (writer !is MapJsonWriter) {
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                PolymorphicNodeAdapter.toJson(mapWriter, customScalarAdapters, guest)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
            } else {
                writer.beginObject()
                PolymorphicNodeAdapter.toJson(writer, customScalarAdapters, guest)
                writer.endObject()
            }
        }
        writer.endArray()

        writer.name("teachers")
        // Same per-element handling as guests, using SummaryAdapter.
        writer.beginArray()
        for (teacher in value.teachers) {
            if (writer !is MapJsonWriter) {
                val mapWriter = MapJsonWriter()
                mapWriter.beginObject()
                SummaryAdapter.toJson(mapWriter, customScalarAdapters, teacher)
                mapWriter.endObject()
                writer.writeAny(mapWriter.root()!!)
            } else {
                writer.beginObject()
                SummaryAdapter.toJson(writer, customScalarAdapters, teacher)
                writer.endObject()
            }
        }
        writer.endArray()

        writer.name("program")
        // program is buffered the same way, but once rather than per element.
        if (writer !is MapJsonWriter) {
            val mapWriter = MapJsonWriter()
            mapWriter.beginObject()
            AuthorAdapter.toJson(mapWriter, customScalarAdapters, value.program)
            mapWriter.endObject()
            writer.writeAny(mapWriter.root()!!)
        } else {
            writer.beginObject()
            AuthorAdapter.toJson(writer, customScalarAdapters, value.program)
            writer.endObject()
        }

        // The episode fields go last, straight into the open object, mirroring the rewind read in
        // fromJson.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
