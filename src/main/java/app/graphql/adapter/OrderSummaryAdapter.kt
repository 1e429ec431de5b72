/*
 * Maps one live cafe order object to an OnLiveCafeOrder. The result holds __typename, two Int
 * counts, a list of items read by CartItemAdapter, and the PurchaseAdapter fragment result.
 * Reading takes two passes over the same object, the second after a rewind. Writing leaves the
 * object to be opened and closed by the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.PurchaseAdapter
import app.graphql.operations.LiveCafeOrderDetailQuery.OnLiveCafeOrder
import app.graphql.operations.LiveCafeOrderDetailQuery.OrderItem

/**
 * Not an Adapter itself. It exposes fromReader/toWriter, which read and write the inline fields and
 * then the PurchaseAdapter fields of one object.
 */
object OrderSummaryAdapter {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "totalPrice", "participants", "orderItems")

    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLiveCafeOrder {
        var typename: String? = null
        var totalPrice: Int? = null
        var participants: Int? = null
        var orderItems: List<OrderItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> totalPrice = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> participants = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> {
                    // Unlike the other list readers in these adapters, CartItemAdapter is wrapped
                    // with false as the second ObjectAdapter argument.
                    val objectAdapter = ObjectAdapter(CartItemAdapter, false)
                    reader.beginArray()
                    val list = ArrayList<OrderItem>()
                    // The list is stored before it is filled, so an empty array gives an empty
                    // list, while a missing orderItems key fails at orderItems!!.
                    orderItems = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the start of the object
        reader.rewind()
        // PurchaseAdapter reads from the rewound start of the object, so it meets all four inline
        // fields again along with its own.
        val liveCafeOrderFields = PurchaseAdapter.fromReader(reader, customScalarAdapters)
        // Every inline field is required; the first null among them, checked left to right, throws
        // NullPointerException.
        return OnLiveCafeOrder(typename!!, totalPrice!!, participants!!, orderItems!!, liveCafeOrderFields)
    }

    fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLiveCafeOrder) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("totalPrice")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalPrice)
        writer.name("participants")
        IntAdapter.toJson(writer, customScalarAdapters, value.participants)
        writer.name("orderItems")
        writer.beginArray()
        for (orderItem in value.orderItems) {
            // Each item is written straight into writer between beginObject and endObject, in list
            // order, with no map buffering.
            writer.beginObject()
            CartItemAdapter.toJson(writer, customScalarAdapters, orderItem)
            writer.endObject()
        }
        writer.endArray()
        val fieldNames = PurchaseAdapter.FIELD_NAMES
        PurchaseAdapter.toJson(writer, customScalarAdapters, value.liveCafeOrderFields)
    }
}
