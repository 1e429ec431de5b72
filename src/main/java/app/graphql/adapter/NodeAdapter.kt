/*
 * Converts FavoriteEpisodeListQuery.Edge1, an edge holding one optional node, to and from JSON.
 * The node object itself is handled by ScheduleAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.FavoriteEpisodeListQuery

object NodeAdapter : Adapter<FavoriteEpisodeListQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoriteEpisodeListQuery.Edge1 {
        var node: FavoriteEpisodeListQuery.Node1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // With buffering on, ObjectAdapter first reads the whole node object into memory
                // and gives ScheduleAdapter a map-backed reader. A JSON null or an absent node
                // yields null.
                0 -> node = ObjectAdapter(ScheduleAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FavoriteEpisodeListQuery.Edge1(
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FavoriteEpisodeListQuery.Edge1) {
        writer.name("node")
        // On output, buffering collects the node in a MapJsonWriter before copying it into writer,
        // unless writer already is one.
        ObjectAdapter(ScheduleAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
