/*
 * Writes FavoriteEpisodeListQuery's variables as fields of a JSON object; reading them back is not
 * supported and throws IllegalStateException.
 */
package app.graphql.adapter

import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the variables of FavoriteEpisodeListQuery. An absent cursor is left out of the request.
 */
object FavoriteEpisodeListVariablesAdapter : Adapter<FavoriteEpisodeListQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery =
        throw IllegalStateException("Variables are only written, never read")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery) {
        // Only a Present cursor is written, so an absent cursor is left out of the JSON rather
        // than sent as null; present() unwraps the Present value for StringAdapter.
        if (value.cursor is Optional.Present) {
            writer.name("cursor")
            StringAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
        }
        // Both flags are written on every call, since they are plain Booleans with no absent
        // state.
        writer.name("includeOnAirEpisodes")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeOnAirEpisodes)
        writer.name("includeScheduledEpisodes")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.includeScheduledEpisodes)
    }
}
