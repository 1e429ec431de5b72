/*
 * Reads and writes one more edge type of the program detail query, whose nullable node
 * StreamingCatalogAdapter handles.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ProgramDetailQuery

object NodeWrapperAdapter4 : Adapter<ProgramDetailQuery.Edge3> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge3 {
        var node: ProgramDetailQuery.Node4? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Because the flag is true, StreamingCatalogAdapter reads a buffered copy of the
                // node that can be rewound. Writing goes through a MapJsonWriter unless the writer
                // already is one.
                0 -> node = ObjectAdapter(StreamingCatalogAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing node key is allowed and gives an edge with a null node.
        return ProgramDetailQuery.Edge3(node = node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge3) {
        writer.name("node")
        ObjectAdapter(StreamingCatalogAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
