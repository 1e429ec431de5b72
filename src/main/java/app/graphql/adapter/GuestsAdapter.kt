/*
 * Converts an episode node made of a __typename, an array of guest objects and the fields of the
 * EpisodeFields fragment. Writing emits the two own fields and then lets EpisodeFieldsAdapter add
 * its fields to the same object. Reading collects the own fields, rewinds, and hands the same
 * object to EpisodeFieldsAdapter.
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
import app.graphql.operations.EpisodeDetailQuery

object GuestsAdapter : Adapter<EpisodeDetailQuery.Node1> {
    val RESPONSE_NAMES = listOf("__typename", "guests")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: EpisodeDetailQuery.Node1) {
        writer.name("__typename"); StringAdapter.toJson(writer, ca, value.__typename)
        writer.name("guests")
        // An empty guests list still writes [], so reading it back gives an empty list rather than
        // a missing field.
        writer.beginArray()
        for (guest in value.guests) {
            if (writer !is MapJsonWriter) {
                // Outside a map writer, each object is buffered first and written as a plain value.
                val buffer = MapJsonWriter()
                buffer.beginObject()
                NodeGuestAdapter.toJson(buffer, ca, guest)
                buffer.endObject()
                writer.writeAny(buffer.root()!!)
            } else {
                writer.beginObject()
                NodeGuestAdapter.toJson(writer, ca, guest)
                writer.endObject()
            }
        }
        writer.endArray()
        // There is no beginObject here, so the fragment's fields go into the object the caller
        // opened, after guests.
        EpisodeFieldsAdapter.toJson(writer, ca, value.episodeFields)
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): EpisodeDetailQuery.Node1 {
        var typename: String? = null
        var guests: List<EpisodeDetailQuery.Guest1>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, ca)
                1 -> {
                    // With buffering on, each guest object is read from a buffered copy of the
                    // reader before NodeGuestAdapter sees it.
                    val guestAdapter = ObjectAdapter(NodeGuestAdapter, true)
                    reader.beginArray()
                    // A new list replaces any earlier one, so if "guests" appears twice, only the
                    // last array is kept.
                    guests = ArrayList()
                    while (reader.hasNext()) {
                        guests.add(guestAdapter.fromJson(reader, ca))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.rewind()
        val episodeFields = EpisodeFieldsAdapter.fromJson(reader, ca)
        // typename and guests are required, and the !! throws if either was absent. episodeFields
        // comes straight from the fragment adapter.
        return EpisodeDetailQuery.Node1(
            typename!!, guests!!, episodeFields
        )
    }
}
