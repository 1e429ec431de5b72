/*
 * Converts FavoriteEpisodeListQuery.Edge, an object holding one optional node, between JSON and
 * Kotlin. The node is read and written by SpecialTimeSlotAdapter inside an ObjectAdapter created
 * with true as its second argument. That adapter is used on both read and write.
 */
package app.graphql.adapter

import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object NodeAdapter3 : Adapter<FavoriteEpisodeListQuery.Edge> {

    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FavoriteEpisodeListQuery.Edge {
        var node: FavoriteEpisodeListQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null for node become a Kotlin null instead of being
                // passed to SpecialTimeSlotAdapter.
                0 -> node = ObjectAdapter(SpecialTimeSlotAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // node is not forced, so an absent or null node gives Edge(null).
        return FavoriteEpisodeListQuery.Edge(node)
    }

    override fun toJson
    (
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FavoriteEpisodeListQuery.Edge,
    ) {
        writer.name("node")
        // The write path uses the same ObjectAdapter arguments as the read path, so a null node is
        // emitted as JSON null.
        ObjectAdapter(SpecialTimeSlotAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
