/*
 * Maps one edge of FavoriteEpisodeListQuery, Edge2, to and from JSON. Its only field, node, is
 * delegated to DetailedScheduleAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.operations.FavoriteEpisodeListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

internal object NodeAdapter2 : Adapter<FavoriteEpisodeListQuery.Edge2> {
    val RESPONSE_NAMES = listOf("node")

    /**
     * Wrapping the body in run makes the return type the Edge2 built at the end.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = run {
        var node: FavoriteEpisodeListQuery.Node2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // With buffered true, DetailedScheduleAdapter reads a buffered copy of the
                    // node object that it may rewind. nullable turns JSON null into a null node,
                    // and a missing node field also leaves it null.
                    node = ObjectAdapter(DetailedScheduleAdapter, true)
                        .nullable()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        FavoriteEpisodeListQuery.Edge2(
            node = node
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FavoriteEpisodeListQuery.Edge2
    ) {
        writer.name("node")
        // Uses the same adapter chain as reading, so a null node is written as JSON null.
        ObjectAdapter(DetailedScheduleAdapter, true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }
}
