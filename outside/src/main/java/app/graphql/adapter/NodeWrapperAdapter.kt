package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ListAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.CategoryQuery.Data
import app.graphql.operations.CategoryQuery.Node

/**
 * Maps the single "node" field. Read and write use the same nullable list adapter over
 * CategoryAdapter.
 */
object NodeWrapperAdapter : Adapter<Data> {

    val NODE_KEYS: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Data {
        var node: Node? = null
        // An absent "node" leaves it null. If the key repeats, the last value wins.
        while (reader.selectName(NODE_KEYS) == 0) {
            node =
                Adapters.nullable(ListAdapter(CategoryAdapter, nonNullable = true))
                    .fromJson(reader, customScalarAdapters)
        }
        return Data(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // "node" is written even when value.node is null.
        writer.name("node")

        Adapters.nullable(ListAdapter(CategoryAdapter, nonNullable = true))
            .toJson(writer, customScalarAdapters, value.node)
    }
}
