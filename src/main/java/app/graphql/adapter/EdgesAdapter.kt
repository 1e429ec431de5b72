/*
 * Maps CategoryQuery.ConvertingArchiveEpisodes, imported here as Edge, to and from a single
 * "edges" array whose items go through NodeFieldAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery.ConvertingArchiveEpisodes as Edge
import app.graphql.operations.CategoryQuery.ConvertingArchiveEdge as FreeArchiveEdge

object EdgesAdapter : Adapter<Edge> {

    val EDGES_KEYS = listOf("edges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Edge {
        var edges: List<FreeArchiveEdge>? = null
        while (reader.selectName(EDGES_KEYS) == 0) {
            // The chain reads either null or an array of objects. ObjectAdapter with buffered
            // false opens and closes each item's object around NodeFieldAdapter without first
            // copying it into memory. A missing "edges" key also leaves the list null.
            edges = ObjectAdapter(NodeFieldAdapter, false).list().nullable().fromJson(reader, customScalarAdapters)
        }
        return Edge(edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("edges")
        ObjectAdapter(NodeFieldAdapter, false).list().nullable()
            .toJson(writer, customScalarAdapters, value.edges)
    }

}
