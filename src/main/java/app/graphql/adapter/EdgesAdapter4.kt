/*
 * Reads and writes the on-air episodes wrapper, whose single field is a nullable list of edge
 * objects handled by NodeEdgeAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.TopPageQuery

object EdgesAdapter4 : Adapter<TopPageQuery.OnAirEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: TopPageQuery.OnAirEpisodes) {
        writer.name("edges")
        // The chain is nullable over list over an unbuffered object. A null value writes JSON
        // null; otherwise each edge becomes one object in an array.
        ObjectAdapter(NodeEdgeAdapter, false).list().nullable()
            .toJson(writer, ca, value.edges)
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): TopPageQuery.OnAirEpisodes {
        var edges: List<TopPageQuery.Edge1>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> edges = ObjectAdapter(NodeEdgeAdapter, false).list().nullable().fromJson(reader, ca)
                else -> break
            }
        }
        // A missing "edges" field is not an error here: edges stays null and is passed through as
        // it is.
        return TopPageQuery.OnAirEpisodes(
            edges
        )
    }
}
