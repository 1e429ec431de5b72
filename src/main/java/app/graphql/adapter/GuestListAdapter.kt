/*
 * Reads and writes a ConvertingEpisodeNode, which combines its own __typename and guests fields
 * with the fields of the EpisodeFieldsAdapter fragment. fromJson makes two passes over the same
 * object: first it picks out its two names, then it rewinds and lets EpisodeFieldsAdapter read the
 * object from the start. toJson writes the two own fields and then lets EpisodeFieldsAdapter
 * append its fields to the same open object, so the caller must begin and end the object around
 * it.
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
import app.graphql.operations.ProgramDetailQuery.Node3 as ConvertingEpisodeNode
import app.graphql.operations.ProgramDetailQuery.Guest2 as ConvertingGuest

object GuestListAdapter : Adapter<ConvertingEpisodeNode> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "guests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConvertingEpisodeNode {
        var typename: String? = null
        var guests: List<ConvertingGuest>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )

                1 -> {
                    val objectAdapter = ObjectAdapter(TypedEntityAdapter, true)
                    reader.beginArray()
                    val list = ArrayList<ConvertingGuest>()
                    // The list is stored before it is filled, so an empty guests array yields an
                    // empty list, while a missing guests key leaves null and fails at guests!!
                    // below.
                    guests = list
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
        // The reader must be able to return to the object's start for this second pass, so
        // EpisodeFieldsAdapter meets __typename and guests again along with its own fields.
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
        return ConvertingEpisodeNode(typename!!, guests!!, episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConvertingEpisodeNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("guests")
        writer.beginArray()
        // Each guest is either buffered through a fresh MapJsonWriter or written directly, depending on
        // the writer type. The output order matches value.guests.
        for (guest in value.guests) {
            // Objects are buffered through a map writer unless the target already is one
            if (writer !is MapJsonWriter) {
                val bufferWriter = MapJsonWriter()
                bufferWriter.beginObject()
                TypedEntityAdapter.toJson(bufferWriter, customScalarAdapters, guest)
                bufferWriter.endObject()
                writer.writeAny(bufferWriter.root()!!)
            } else {
                writer.beginObject()
                TypedEntityAdapter.toJson(writer, customScalarAdapters, guest)
                writer.endObject()
            }
        }
        writer.endArray()
        val fieldNames = EpisodeFieldsAdapter.RESPONSE_NAMES
        // No beginObject is written here, so the fragment fields land after __typename and guests
        // in the object the caller opened.
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }
}
