/*
 * Reads and writes FavoriteEpisodeListQuery.Guest2 as __typename plus the EpisodeGuestFields
 * fragment, both sharing one JSON object. fromJson reads the object twice: once for __typename,
 * then after rewind() through EpisodeGuestFieldsAdapter, with no type condition. toJson writes
 * __typename and the fragment's fields into whatever object the caller has already begun.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.EpisodeGuestFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery

object PolymorphicNodeAdapter : Adapter<FavoriteEpisodeListQuery.Guest2> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  FavoriteEpisodeListQuery.Guest2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EpisodeGuestFieldsAdapter.toJson(writer, customScalarAdapters, value.episodeGuestFields)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Guest2 {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val episodeGuestFields = let {
            // rewind() must come before the fragment read, because the first loop has already
            // consumed every field up to the object's end.
            reader.rewind()
            EpisodeGuestFieldsAdapter.fromJson(reader, customScalarAdapters)
        }
        // The typename check follows the fragment parse, so an object missing __typename fails
        // with IllegalStateException only after EpisodeGuestFieldsAdapter has read it.
        checkNotNull(typename)
        return FavoriteEpisodeListQuery.Guest2(
            __typename = typename,
            episodeGuestFields = episodeGuestFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
