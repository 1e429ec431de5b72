/*
 * Converts the guest object FavoriteEpisodeListQuery.Guest1 between JSON and Kotlin. Reading
 * collects __typename and then rewinds. EpisodeGuestFieldsAdapter then reads the whole object
 * again for the guest fragment. Writing puts __typename and the fragment's fields into one object
 * that the caller opens and closes.
 */
package app.graphql.adapter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageAdapter : Adapter<FavoriteEpisodeListQuery.Guest1> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FavoriteEpisodeListQuery.Guest1 {
        var typename: String? = null

        while (true) {
            // Only __typename is matched here; any other selectName result stops the first pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Resets to the object's start so the fragment adapter sees all keys, including any the
        // name loop passed.
        reader.rewind()

        val episodeGuestFields = EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)

        // Throws through !! when __typename was absent.
        return FavoriteEpisodeListQuery.Guest1(typename!!, episodeGuestFields)
    }

    override fun toJson
        (
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FavoriteEpisodeListQuery.Guest1,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object right after __typename, so they sit beside
        // it without a nested wrapper.
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }
}
