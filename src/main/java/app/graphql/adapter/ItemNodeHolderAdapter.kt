/*
 * Reads and writes one edge of the program search query, which holds a nullable node that
 * CourseFragmentAdapter handles.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.SearchProgramsQuery

object ItemNodeHolderAdapter : Adapter<SearchProgramsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchProgramsQuery.Edge {
        var node: SearchProgramsQuery.Node? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // CourseFragmentAdapter runs on a buffered copy of the node because the second
                // argument is true. If the response lacks the node key, node stays null and the
                // edge is built with null.
                0 -> node = ObjectAdapter(CourseFragmentAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SearchProgramsQuery.Edge(node = node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchProgramsQuery.Edge) {
        writer.name("node")
        // The key is written even when node is null, which produces node: null.
        ObjectAdapter(CourseFragmentAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
