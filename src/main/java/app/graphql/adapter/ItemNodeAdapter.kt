/*
 * Reads and writes another edge of the program detail query, whose single nullable node is parsed
 * and written by MaximumQuantityAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ProgramDetailQuery

object ItemNodeAdapter : Adapter<ProgramDetailQuery.Edge4> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge4 {
        var node: ProgramDetailQuery.Node5? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true argument buffers the node, so MaximumQuantityAdapter reads from an
                // in-memory copy that can be rewound. When writing to a writer other than a
                // MapJsonWriter, the node is built as a map and then copied. A null node is
                // written as JSON null.
                0 -> node = ObjectAdapter(MaximumQuantityAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgramDetailQuery.Edge4(node = node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge4) {
        writer.name("node")
        ObjectAdapter(MaximumQuantityAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
