/*
 * Handles the root Data of SpecialShopOrderDetailQuery, whose only field, "node", is nullable.
 * That field is passed to OrderAdapter2 through a buffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.SpecialShopOrderDetailQuery

object NodeAdapter4 : Adapter<SpecialShopOrderDetailQuery.Data> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopOrderDetailQuery.Data) {
        writer.name("node")
        ObjectAdapter(OrderAdapter2, true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopOrderDetailQuery.Data {
        // If "node" never appears, the loop returns Data(node = null) instead of failing.
        var node = null as? SpecialShopOrderDetailQuery.Node
        while(true) {
            node = when(reader.selectName(RESPONSE_NAMES)) {
                // Buffering is needed because OrderAdapter2 rewinds the node object after reading
                // __typename, in order to parse its inline order fields. A JSON null here gives
                // node = null.
                0 -> ObjectAdapter(OrderAdapter2, true).nullable().fromJson(reader, customScalarAdapters) as SpecialShopOrderDetailQuery.Node?
                else -> return SpecialShopOrderDetailQuery.Data(
                    node = node
                )
            }
        }
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("node")
}
