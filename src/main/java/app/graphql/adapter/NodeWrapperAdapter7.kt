/*
 * Reads and writes one shop page edge, whose only field is a node that may be null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ShopPageQuery.Edge as WithEpisodeEdge
import app.graphql.operations.ShopPageQuery.Node as WithEpisodeNode

object NodeWrapperAdapter7 : Adapter<WithEpisodeEdge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WithEpisodeEdge {
        var node: WithEpisodeNode? = null
        // The loop runs only while the next matched name is node. A JSON null and a missing node
        // key both leave node as null, so the edge is built without any check.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A new ObjectAdapter wraps ShopNodeAdapter on each read, and nullable() lets a
            // literal null through instead of passing it to ShopNodeAdapter.
            node = ObjectAdapter(ShopNodeAdapter, true).nullable().fromJson(
                reader, customScalarAdapters
            ) as WithEpisodeNode?
        }
        return WithEpisodeEdge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WithEpisodeEdge) {
        writer.name("node")
        ObjectAdapter(ShopNodeAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
