/*
 * Converts NextEpisodeQuery.Node1, imported as EpisodeNode, between JSON and four parts: a
 * typename, an "archiveStreamings" list, a "guests" list and an EpisodeFields fragment. fromJson
 * reads the three keys in whatever order they arrive. Each array element is decoded through a
 * buffered ObjectAdapter around ItemAdapter3 or GuestAdapter, and then a rewind lets
 * EpisodeFieldsAdapter read the same object. toJson writes the three keys and then the fragment
 * fields, buffering each array element unless the writer is already a MapJsonWriter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.EpisodeFields
import app.fragments.EpisodeFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.NextEpisodeQuery.ArchiveStreaming
import app.graphql.operations.NextEpisodeQuery.Node1 as EpisodeNode
import app.graphql.operations.NextEpisodeQuery.Guest
import com.apollographql.apollo3.api.json.writeAny

object StreamingGroupAdapter : Adapter<EpisodeNode> {

    val GROUP_KEYS = listOf("__typename", "archiveStreamings", "guests")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeNode {
        var __typename: String? = null
        var archiveStreamings: List<ArchiveStreaming>? = null
        var guests: List<Guest>? = null
        while (true) {
            // The loop stops at the first result that is not 0, 1 or 2, and a repeated key
            // replaces the earlier value.
            when (reader.selectName(GROUP_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // With buffered true, each element object is copied into memory before
                    // ItemAdapter3 reads it, which lets that adapter rewind within the element.
                    val archiveStreamingAdapter = ObjectAdapter(ItemAdapter3, true)
                    reader.beginArray()
                    // An empty JSON array gives an empty list, not null, so the assertion below
                    // fails only when the key is absent.
                    val items = ArrayList<ArchiveStreaming>()
                    while (reader.hasNext()) {
                        items.add(archiveStreamingAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    archiveStreamings = items
                }
                2 -> {
                    val guestAdapter = ObjectAdapter(GuestAdapter, true)
                    reader.beginArray()
                    val items = ArrayList<Guest>()
                    while (reader.hasNext()) {
                        items.add(guestAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    guests = items
                }

                else -> break
            }
        }
        // Every field consumed above is seen again by EpisodeFieldsAdapter after this rewind.
        reader.rewind()
        val episodeFields: EpisodeFields = EpisodeFieldsAdapter.fromJson(reader, customScalarAdapters)
        // If any of the three keys is missing, its non-null assertion throws NullPointerException.
        return EpisodeNode(__typename!!, archiveStreamings!!, guests!!, episodeFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("archiveStreamings")
        writer.beginArray()
        for (archiveStreaming in value.archiveStreamings) {
            // Non-buffered writers get each object built in memory first, then written as a whole.
            if (writer !is MapJsonWriter) {
                val buffer = MapJsonWriter()
                buffer.beginObject()
                ItemAdapter3.toJson(buffer, customScalarAdapters, archiveStreaming)
                buffer.endObject()
                // root() returns the map built between beginObject and endObject, and writeAny
                // copies it into writer as one JSON object.
                val root = buffer.root()!!
                writer.writeAny(root)
            } else {
                writer.beginObject()
                ItemAdapter3.toJson(writer, customScalarAdapters, archiveStreaming)
                writer.endObject()
            }
        }
        writer.endArray()
        writer.name("guests")
        writer.beginArray()
        for (guest in value.guests) {
            // Uses the same buffering as for archiveStreamings, here with GuestAdapter writing
            // each guest's typename and fragment fields.
            if (writer !is MapJsonWriter) {
                val buffer = MapJsonWriter()
                buffer.beginObject()
                GuestAdapter.toJson(buffer, customScalarAdapters, guest)
                buffer.endObject()
                val root = buffer.root()!!
                writer.writeAny(root)
            } else {
                writer.beginObject()
                GuestAdapter.toJson(writer, customScalarAdapters, guest)
                writer.endObject()
            }
        }
        writer.endArray()
        EpisodeFieldsAdapter.RESPONSE_NAMES
        EpisodeFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeFields)
    }

}
