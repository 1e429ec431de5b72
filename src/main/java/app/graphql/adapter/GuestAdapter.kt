/*
 * Converts NextEpisodeQuery.Guest between JSON and its typename plus an EpisodeGuestFields
 * fragment. fromJson scans the object for "__typename", rewinds to the object's start and lets
 * EpisodeGuestFieldsAdapter read it again, so both reads see the same fields. toJson writes
 * "__typename" followed by the fragment's own fields into one object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.NextEpisodeQuery.Guest

object GuestAdapter : Adapter<Guest> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Guest {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val episodeGuestFields: EpisodeGuestFields =
            app.fragments.EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when the object carried no "__typename"; with repeated keys,
        // the last value is kept.
        return Guest(__typename!!, episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Guest) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeGuestFieldsAdapter.RESPONSE_NAMES
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }

}
