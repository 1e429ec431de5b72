/*
 * Converts ScheduledEpisodesQuery.Guest1 to and from JSON as a typename plus an EpisodeGuestFields
 * fragment, reading the object twice. The first pass keeps only "__typename". After the rewind,
 * EpisodeGuestFieldsAdapter reads from the object's first field, so the reader must be able to
 * replay it. toJson writes "__typename" and then lets EpisodeGuestFieldsAdapter.toJson add the
 * fragment's fields to the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ScheduledEpisodesQuery.Guest1

object ProfileAdapter : Adapter<Guest1> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Guest1 {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val episodeGuestFields: EpisodeGuestFields =
            app.fragments.EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
        // A missing "__typename" throws NullPointerException here.
        return Guest1(__typename!!, episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Guest1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeGuestFieldsAdapter.RESPONSE_NAMES
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }

}
