/*
 * Reads and writes one edge of the program detail query: an object whose only field, node, is a
 * nullable object handled by GuestListAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.ProgramDetailQuery

object FeedNodeAdapter : Adapter<ProgramDetailQuery.Edge2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Edge2 {
        var node: ProgramDetailQuery.Node3? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // With true, ObjectAdapter buffers the node in memory before GuestListAdapter sees
                // it, which allows rewinding within the node. On writing, it builds the node in a
                // MapJsonWriter first unless the writer already is one.
                0 -> node = ObjectAdapter(GuestListAdapter, true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgramDetailQuery.Edge2(node = node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.Edge2) {
        writer.name("node")
        ObjectAdapter(GuestListAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
