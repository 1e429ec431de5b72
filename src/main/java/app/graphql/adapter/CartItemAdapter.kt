/*
 * Converts one order line between JSON and OrderItem, which has an id string, a quantity int and a
 * nested product object whose own fields LiveCafeProductAdapter handles. toJson writes the three
 * fields in a fixed order, while fromJson accepts them in any order and builds the item only after
 * the object ends.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.writeAny

import app.graphql.operations.LiveCafeOrderDetailQuery

object CartItemAdapter : Adapter<LiveCafeOrderDetailQuery.OrderItem> {
    /**
     * The position of each name in this list is its case number in fromJson, so reordering the
     * list changes which branch each field reaches.
     */
    val RESPONSE_NAMES = listOf("id", "quantity", "product")

    override fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.OrderItem) {
        writer.name("id"); StringAdapter.toJson(writer, ca, value.id)
        // quantity is written with IntAdapter, the same helper b uses to read it back.
        writer.name("quantity"); IntAdapter.toJson(writer, ca, value.quantity)
        writer.name("product")
        // The caller has already opened the surrounding object, and this branch only writes the
        // value for the name set just above.
        if (writer !is MapJsonWriter) {
            // Outside a map writer, the object is buffered first and written as a plain value.
            val buffer = MapJsonWriter()
            buffer.beginObject()
            LiveCafeProductAdapter.toJson(buffer, ca, value.product)
            buffer.endObject()
            writer.writeAny(buffer.root()!!)
        } else {
            writer.beginObject()
            LiveCafeProductAdapter.toJson(writer, ca, value.product)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): LiveCafeOrderDetailQuery.OrderItem {
        var id: String? = null
        var quantity: Int? = null
        var product: LiveCafeOrderDetailQuery.Product? = null
        while (true) {
            // selectName returns 0, 1 or 2 for a listed name and skips unlisted names. It returns
            // -1 at the end of the object, which breaks the loop; for
            // {"quantity":2,"id":"x","product":{…}} the calls return 1, 0, 2 and then -1.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, ca)
                1 -> quantity = IntAdapter.fromJson(reader, ca)
                2 -> product = ObjectAdapter(LiveCafeProductAdapter, true).fromJson(reader, ca); else -> break
            }
        }
        // A field that never appeared is still null here, so its !! throws; all three fields are
        // required.
        return LiveCafeOrderDetailQuery.OrderItem(
            id!!, quantity!!, product!!
        )
    }
}
