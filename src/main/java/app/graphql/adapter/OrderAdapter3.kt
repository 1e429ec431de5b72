/*
 * Converts SpecialShopOrderDetailQuery.OnOrder between JSON and the model. readFrom reads four
 * named fields in one pass, requires __typename, and only when that typename matches
 * SpecialShopOrder rewinds the reader and reads the SpecialShopOrderFields fragment from the same
 * object; otherwise the fragment stays null. writeTo writes the fields in the same order and
 * appends the fragment only when present, so reading and writing agree. fromJson and toJson just
 * delegate to these static methods.
 */
package app.graphql.adapter

import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopOrderFieldsAdapter
import app.graphql.operations.SpecialShopOrderDetailQuery
import app.model.PaymentMethod
import app.model.adapter.PaymentMethodAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.possibleTypes

/** Adapter for `SpecialShopOrderDetailQuery.OnOrder`; the `SpecialShopOrder` fields are read only when the typename matches. */
object OrderAdapter3 : Adapter<SpecialShopOrderDetailQuery.OnOrder> {
    /**
     * Indexes in this list are the when branches in readFrom: 0 __typename, 1 paymentMethod, 2
     * orderItems, 3 shippingAddress.
     */
    @JvmField
    val RESPONSE_NAMES = listOf("__typename", "paymentMethod", "orderItems", "shippingAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopOrderDetailQuery.OnOrder = readFrom(
            reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: SpecialShopOrderDetailQuery.OnOrder) = writeTo(writer, customScalarAdapters, value)

    @JvmStatic
    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopOrderDetailQuery.OnOrder {
        var typename: String? = null
        var paymentMethod: PaymentMethod? = null
        var orderItems: List<SpecialShopOrderDetailQuery.OrderItem>? = null
        var shippingAddress: SpecialShopOrderDetailQuery.ShippingAddress? = null
        var specialShopOrderFields: SpecialShopOrderFields? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // paymentMethod may be missing or JSON null; either way it stays null.
                1 -> paymentMethod = PaymentMethodAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> {
                    // Order items use an unbuffered adapter, so each is read straight from the
                    // stream; the array must be present, and an empty array gives an empty list.
                    val orderItemAdapter = ObjectAdapter(CartLineItemAdapter, false)
                    reader.beginArray()
                    val items = ArrayList<SpecialShopOrderDetailQuery.OrderItem>()
                    while (reader.hasNext()) {
                        items.add(orderItemAdapter.fromJson(reader, customScalarAdapters))
                    }
                    reader.endArray()
                    orderItems = items
                }
                // shippingAddress is optional and may be JSON null.
                3 -> shippingAddress = ObjectAdapter(AddressAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails here with IllegalStateException, before the type check below
        // that needs it.
        check(typename != null) { "__typename was not found" }
        val adapterContext = customScalarAdapters.adapterContext
        // The possibleTypes condition is true when typename is SpecialShopOrder: for example
        // "SpecialShopOrder" leads to the rewind and fragment read, while any other typename
        // leaves specialShopOrderFields null. The rewind needs a reader that can return to the
        // object's start.
        if (possibleTypes("SpecialShopOrder").evaluate(adapterContext.variables(), typename, adapterContext, null)) {
            reader.rewind() // the fragment fields are read from the same object
            specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
        }

        // orderItems is the other required field; if it never appeared, the !! throws
        // NullPointerException.
        return SpecialShopOrderDetailQuery.OnOrder(
                __typename = typename,
                paymentMethod = paymentMethod,
                orderItems = orderItems!!,
                shippingAddress = shippingAddress,
                specialShopOrderFields = specialShopOrderFields
        )
    }

    @JvmStatic
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopOrderDetailQuery.OnOrder) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("paymentMethod")
        PaymentMethodAdapter.nullable().toJson(writer, customScalarAdapters, value.paymentMethod)

        writer.name("orderItems")
        // Each order item is written inline as an object, without MapJsonWriter buffering,
        // matching the unbuffered read.
        writer.beginArray()
        for (orderItem in value.orderItems) {
            writer.beginObject()
            CartLineItemAdapter.toJson(writer, customScalarAdapters, orderItem)
            writer.endObject()
        }
        writer.endArray()

        writer.name("shippingAddress")
        ObjectAdapter(AddressAdapter, false).nullable().toJson(writer, customScalarAdapters, value.shippingAddress)

        // The fragment is written only when it was read, so a non-matching typename round-trips
        // without fragment fields.
        value.specialShopOrderFields?.let { SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
