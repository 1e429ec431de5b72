/*
 * Converts LiveEcQuery.CartOrder between JSON and Kotlin. The fromJson method reads __typename and
 * walks the orderItems array by hand, turning each element into an item through CartItemAdapter3.
 * It then rewinds and reads the same object again through SpecialShopOrderFieldsAdapter for the
 * fragment fields. The toJson method writes the same parts in the same order: __typename, the
 * items array with each item wrapped in its own object, and then the fragment fields.
 */
package app.graphql.adapter

import app.fragments.SpecialShopOrderFieldsAdapter
import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderItemsAdapter : Adapter<LiveEcQuery.CartOrder> {
    val RESPONSE_NAMES = listOf("__typename", "orderItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.CartOrder {
        var typeName: String? = null
        var orderItems: ArrayList<LiveEcQuery.OrderItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // One ObjectAdapter serves every element; it opens and closes the braces
                    // around each item that CartItemAdapter3 reads.
                    val orderItemAdapter = ObjectAdapter(CartItemAdapter3, false)
                    // The value must be a JSON array; there is no nullable branch for orderItems.
                    reader.beginArray()
                    // The list is created before the loop, so [] gives an empty list rather than
                    // null, and only a missing key leaves orderItems null.
                    orderItems = ArrayList()
                    while (reader.hasNext()) {
                        orderItems.add(orderItemAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // The fragment adapter must read this object from its first key, so the position left
        // after orderItems is reset.
        reader.rewind()
        val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)

        // __typename and orderItems are both required; either missing makes its !! throw a
        // NullPointerException.
        return LiveEcQuery.CartOrder(typeName!!, orderItems!!, specialShopOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.CartOrder) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("orderItems")
        writer.beginArray()
        for (orderItem in value.orderItems) {
            // CartItemAdapter3.toJson writes only fields, so each item gets its braces here,
            // matching the ObjectAdapter used when reading.
            writer.beginObject()
            CartItemAdapter3.toJson(writer, customScalarAdapters, orderItem)
            writer.endObject()
        }
        writer.endArray()
        SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
    }
}
