/*
 * Maps the root data of LiveEcQuery: a required viewer, an optional cart and an optional node,
 * each read as a buffered nested object by its own adapter. fromJson gathers the three keys in any
 * order and builds LiveEcQuery.Data once the loop ends, and toJson writes them back as viewer,
 * cart, node.
 */
package app.graphql.adapter

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ViewerAdapter2 : Adapter<LiveEcQuery.Data> {
    val RESPONSE_NAMES = listOf("viewer", "cart", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Data {
        var viewer: LiveEcQuery.Viewer2? = null
        var cart: LiveEcQuery.Cart2? = null
        var node: LiveEcQuery.Node? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> viewer = NodeAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                // Buffering matters here because TypenameItemAdapter calls rewind on the cart
                // object. A null or absent cart leaves cart null.
                1 -> cart = TypenameItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> node = MediaItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LiveEcQuery.Data(
            viewer = viewer!!,
            cart = cart,
            node = node
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.Data) {
        writer.name("viewer")
        NodeAdapter5.obj(true).toJson(writer, customScalarAdapters, value.viewer)

        writer.name("cart")
        TypenameItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)

        writer.name("node")
        MediaItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
