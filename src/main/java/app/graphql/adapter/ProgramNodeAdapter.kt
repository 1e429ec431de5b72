/*
 * Reads and writes one edge of the top page query, whose only field is a nullable node handled by
 * TypedRefAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.TopPageQuery

object ProgramNodeAdapter : Adapter<TopPageQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge {
        var node: TopPageQuery.Node? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag buffers the node, so TypedRefAdapter gets an in-memory node it can
                // rewind. A null or missing node leaves the edge's node null.
                0 -> node = ObjectAdapter(TypedRefAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return TopPageQuery.Edge(node = node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.Edge) {
        writer.name("node")
        // The same buffered, nullable adapter is used for writing, so a null node is written as
        // JSON null.
        ObjectAdapter(TypedRefAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
