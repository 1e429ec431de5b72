package app.graphql.adapter

import app.fragments.EpisodeGuestFields
import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.ScheduledEpisodesQuery.Guest1

/**
 * Builds ScheduledEpisodesQuery.Guest1. The logic is the same as SessionAdapter's, which builds
 * Guest.
 */
object ProfileAdapter : Adapter<Guest1> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Guest1 {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so EpisodeGuestFieldsAdapter parses this object from its first field.
        reader.rewind()
        val episodeGuestFields: EpisodeGuestFields =
            app.fragments.EpisodeGuestFieldsAdapter.read(reader, customScalarAdapters)
        // `!!` throws NullPointerException if "__typename" never appeared.
        return Guest1(__typename!!, episodeGuestFields)
    }

    /**
     * Writes fields only. The caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Guest1) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeGuestFieldsAdapter.RESPONSE_NAMES
        EpisodeGuestFieldsAdapter.write(writer, customScalarAdapters, value.episodeGuestFields)
    }

}
