package app.graphql.adapter

import app.fragments.PurchaseAdapter
import app.graphql.operations.LiveCafeOrderDetailQuery.OnLiveCafeOrder
import app.graphql.operations.LiveCafeOrderDetailQuery.OrderItem

/**
 * Not an A3.b_2 itself. It exposes fromReader/toWriter, which read and write the inline fields and
 * then the PurchaseAdapter fields of one object.
 */
object OrderSummaryAdapter {
    /**
     * The positions here must match the branch numbers in fromReader: 1 is totalPrice and 3 is
     * orderItems.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "totalPrice", "participants", "orderItems")

    fun fromReader(reader: E3.e_2, customScalarAdapters: A3.o_2): OnLiveCafeOrder {
        var typename: String? = null
        var totalPrice: Int? = null
        var participants: Int? = null
        var orderItems: List<OrderItem>? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
                1 -> totalPrice = A3.d_2.b.b(reader, customScalarAdapters)
                2 -> participants = A3.d_2.b.b(reader, customScalarAdapters)
                3 -> {
                    val objectAdapter = A3.A_2(OrderItemAdapter, false)
                    reader.w()
                    val list = ArrayList<OrderItem>()
                    // The list is stored before it is filled, so an empty array yields an empty
                    // list and the later `!!` passes.
                    orderItems = list
                    while (reader.hasNext()) {
                        list.add(objectAdapter.b(reader, customScalarAdapters))
                    }
                    reader.t()
                }
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the start of the object
        reader.s()
        val liveCafeOrderFields = PurchaseAdapter.fromReader(reader, customScalarAdapters)
        // All four inline fields are required. Any one that was never read makes its `!!` throw.
        return OnLiveCafeOrder(typename!!, totalPrice!!, participants!!, orderItems!!, liveCafeOrderFields)
    }

    fun toWriter(writer: E3.f_2, customScalarAdapters: A3.o_2, value: OnLiveCafeOrder) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        writer.v("totalPrice")
        A3.d_2.b.a(writer, customScalarAdapters, value.totalPrice)
        writer.v("participants")
        A3.d_2.b.a(writer, customScalarAdapters, value.participants)
        writer.v("orderItems")
        writer.w()
        // Each item is written straight into writer between c() and b(), with no map-writer
        // buffering.
        for (orderItem in value.orderItems) {
            writer.c()
            OrderItemAdapter.a(writer, customScalarAdapters, orderItem)
            writer.b()
        }
        writer.t()
        val fieldNames = PurchaseAdapter.FIELD_NAMES
        PurchaseAdapter.toWriter(writer, customScalarAdapters, value.liveCafeOrderFields)
    }
}
