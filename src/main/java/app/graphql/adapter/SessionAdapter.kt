/*
 * Maps ScheduledEpisodesQuery.Guest to and from JSON as its "__typename" plus an
 * EpisodeGuestFields fragment. The typename is picked out first. The rewind then lets
 * EpisodeGuestFieldsAdapter read the object from its first field, which needs a reader that can
 * replay it, as a buffered ObjectAdapter supplies. Writing emits "__typename" and then the
 * fragment's fields into the same open object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ScheduledEpisodesQuery.Guest

object SessionAdapter : Adapter<Guest> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Guest {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val episodeGuestFields: EpisodeGuestFields =
            app.fragments.EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when "__typename" was never read; a repeated key keeps its
        // last value.
        return Guest(__typename!!, episodeGuestFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Guest) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeGuestFieldsAdapter.RESPONSE_NAMES
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }

}
