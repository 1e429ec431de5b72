/*
 * Reads and writes FavoriteEpisodeListQuery.Guest as __typename plus the EpisodeGuestFields
 * fragment in a single JSON object, following the same steps as for Guest2. fromJson picks out
 * __typename, rewinds, and passes the whole object to EpisodeGuestFieldsAdapter for every
 * typename. toJson writes both parts into the object the caller already began.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery

object PolymorphicRecipeAdapter : Adapter<FavoriteEpisodeListQuery.Guest> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  FavoriteEpisodeListQuery.Guest) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Guest {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val episodeGuestFields = let {
            // Without rewinding, EpisodeGuestFieldsAdapter would start at the end of the object
            // that the __typename loop has just consumed.
            reader.rewind()
            EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment is parsed before this check, so IllegalStateException for a missing
        // __typename arrives only after that read.
        checkNotNull(typename)
        return FavoriteEpisodeListQuery.Guest(
            __typename = typename,
            episodeGuestFields = episodeGuestFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
