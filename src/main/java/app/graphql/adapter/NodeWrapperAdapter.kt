/*
 * Maps CategoryQuery.Data to and from its one "node" field, reading and writing the value through
 * CategoryAdapter inside a buffered, nullable ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery.Data
import app.graphql.operations.CategoryQuery.Node

object NodeWrapperAdapter : Adapter<Data> {

    val NODE_KEYS: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var node: Node? = null
        while (reader.selectName(NODE_KEYS) == 0) {
            // Buffering copies the node object into memory before CategoryAdapter runs, so that
            // adapter gets a reader it can rewind. A null or absent "node" yields Data(null), and
            // repeated keys keep the last value.
            node =
                ObjectAdapter(CategoryAdapter, buffered = true).nullable()
                    .fromJson(reader, customScalarAdapters)
        }
        return Data(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("node")

        ObjectAdapter(CategoryAdapter, buffered = true).nullable()
            .toJson(writer, customScalarAdapters, value.node)
    }
}
