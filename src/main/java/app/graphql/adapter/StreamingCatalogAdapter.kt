/*
 * Reads and writes an EndedEpisodeNode of the program detail query. It holds a __typename, three
 * object lists handled by ArchiveStreamingAdapter, TypenameSetAdapter and TypenameOnlyAdapter, and
 * the EpisodeFieldsAdapter fragment. fromJson fills the lists in whatever order their keys appear,
 * then rewinds the reader so EpisodeFieldsAdapter can read the same object from its start. toJson
 * writes the three arrays in a fixed order, buffering each object through a MapJsonWriter unless
 * writer already is one. It finishes by letting EpisodeFieldsAdapter add its fields to the
 * still-open object.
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
import app.graphql.operations.ProgramDetailQuery.ArchiveStreaming
import app.graphql.operations.ProgramDetailQuery.Node4 as EndedEpisodeNode
import app.graphql.operations.ProgramDetailQuery.Guest3 as EndedGuest
import app.graphql.operations.ProgramDetailQuery.SpecialVideo

object StreamingCatalogAdapter : Adapter<EndedEpisodeNode> {
    /**
     * Positions here drive the when branches in fromJson: index 1 is archiveStreamings, 2 is
     * guests and 3 is specialVideos, so reordering this list would hand each array to the wrong
     * element adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "archiveStreamings", "guests", "specialVideos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndedEpisodeNode {
        var typename: String? = null
        var archiveStreamings: List<ArchiveStreaming>? = null
        var guests: List<EndedGuest>? = null
        var specialVideos: List<SpecialVideo>? = null
        // For {"guests":[],"__typename":"E",...} selectName returns 2 and then 0. Keys may come in
        // any order, and a repeated key replaces the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Every array branch follows one pattern: a fresh ObjectAdapter per array, the
                    // list stored before its elements are read, then one element read per
                    // hasNext() until endArray.
                    val objectAdapter = ObjectAdapter(ArchiveStreamingAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<ArchiveStreaming>()
                    // Storing the empty list first means [] yields an empty list, while an absent
                    // archiveStreamings key stays null and throws at the !! below.
                    archiveStreamings = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                2 -> {
                    val objectAdapter = ObjectAdapter(TypenameSetAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<EndedGuest>()
                    guests = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                3 -> {
                    val objectAdapter = ObjectAdapter(TypenameOnlyAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<SpecialVideo>()
                    specialVideos = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }

                else -> break
            }
        }
        // Rewind so the fragment fields are read from the start of the object
        reader.rewind()
        // The reader must be able to return to the start of the object, because
        // EpisodeFieldsAdapter walks it again from the first field.
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
        // All four own fields are required. The fragment has already been read by this point, so a
        // missing list surfaces here only after EpisodeFieldsAdapter has succeeded.
        return EndedEpisodeNode(
            __typename = typename!!,
            archiveStreamings = archiveStreamings!!,
            guests = guests!!,
            specialVideos = specialVideos!!,
            episodeFields = episodeFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndedEpisodeNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("archiveStreamings")
        writer.beginArray()
        for (archiveStreaming in value.archiveStreamings) {
            // Objects are buffered through a map writer unless the target already is one
            if (writer !is MapJsonWriter) {
                val bufferWriter = MapJsonWriter()
                bufferWriter.beginObject()
                ArchiveStreamingAdapter.toJson(bufferWriter, customScalarAdapters, archiveStreaming)
                bufferWriter.endObject()
                writer.writeAny(bufferWriter.root()!!)
            } else {
                writer.beginObject()
                ArchiveStreamingAdapter.toJson(writer, customScalarAdapters, archiveStreaming)
                writer.endObject()
            }
        }
        writer.endArray()
        // The arrays go out in the fixed order archiveStreamings, guests, specialVideos, whatever
        // order they had in the JSON that was read.
        writer.name("guests")
        writer.beginArray()
        // Buffered through a new MapJsonWriter when writer is not one, the same as archiveStreamings.
        for (guest in value.guests) {
            if (writer !is MapJsonWriter) {
                val bufferWriter = MapJsonWriter()
                bufferWriter.beginObject()
                TypenameSetAdapter.toJson(bufferWriter, customScalarAdapters, guest)
                bufferWriter.endObject()
                writer.writeAny(bufferWriter.root()!!)
            } else {
                writer.beginObject()
                TypenameSetAdapter.toJson(writer, customScalarAdapters, guest)
                writer.endObject()
            }
        }
        writer.endArray()
        writer.name("specialVideos")
        writer.beginArray()
        // Buffered through a new MapJsonWriter when writer is not one, the same as archiveStreamings.
        for (specialVideo in value.specialVideos) {
            if (writer !is MapJsonWriter) {
                val bufferWriter = MapJsonWriter()
                bufferWriter.beginObject()
                TypenameOnlyAdapter.toJson(bufferWriter, customScalarAdapters, specialVideo)
                bufferWriter.endObject()
                writer.writeAny(bufferWriter.root()!!)
            } else {
                writer.beginObject()
                TypenameOnlyAdapter.toJson(writer, customScalarAdapters, specialVideo)
                writer.endObject()
            }
        }
        writer.endArray()
        val fieldNames = EpisodeFieldsAdapter.RESPONSE_NAMES
        // This call writes no beginObject of its own, so the fragment fields follow specialVideos
        // inside the object the caller opened and will close.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
