/*
 * Serializes a LiveEcQuery.OrderItem as a "product" object and an Int "quantity", with the
 * product's fields handled by ShopProductAdapter2. On reading, the product passes through a
 * buffered ObjectAdapter so that ShopProductAdapter2 can rewind over it. Both fields are required.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

import app.graphql.operations.LiveEcQuery

object CartItemAdapter3 : Adapter<LiveEcQuery.OrderItem> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  LiveEcQuery.OrderItem) {
        writer.name("product")
        // Product is written as an object; outside a map writer it is buffered first
        if (writer !is MapJsonWriter) {
            val bufferedWriter = MapJsonWriter()
            bufferedWriter.beginObject()
            // ShopProductAdapter2 writes only names and values, so the beginObject and endObject
            // around it are what make the product a JSON object. root() then holds the finished
            // map that writeAny copies into the real writer.
            ShopProductAdapter2.toJson(bufferedWriter, customScalarAdapters, value.product)
            bufferedWriter.endObject()
            writer.writeAny(bufferedWriter.root()!!)
        } else {
            writer.beginObject()
            ShopProductAdapter2.toJson(writer, customScalarAdapters, value.product)
            writer.endObject()
        }
        writer.name("quantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.OrderItem {
        var product = null as? LiveEcQuery.Product
        var quantity = null as? kotlin.Int
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The true flag buffers the product object. ShopProductAdapter2 needs that because
                // it calls rewind() after scanning for __typename.
                0 -> product = ObjectAdapter(ShopProductAdapter2, true).fromJson(reader, customScalarAdapters) as LiveEcQuery.Product
                1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "product" or "quantity" key leaves its variable null, and checkNotNull throws
        // IllegalStateException here. If a key is repeated, the last value read wins.
        checkNotNull(product)
        checkNotNull(quantity)
        return LiveEcQuery.OrderItem(
            product = product,
            quantity = quantity
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("product", "quantity")
}
