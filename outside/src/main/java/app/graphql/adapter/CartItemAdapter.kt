package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import E3.h_2
import app.graphql.operations.LiveCafeOrderDetailQuery
import df.J_2

/**
 * Converts a single order item. It has no typename and no fragment, so there is no rewind after
 * the field loop.
 */
object CartItemAdapter : b_2<LiveCafeOrderDetailQuery.OrderItem> {
    val RESPONSE_NAMES = listOf("id", "quantity", "product")

    override fun a(writer: f_2, ca: o_2, value: LiveCafeOrderDetailQuery.OrderItem) {
        writer.v("id"); d_2.a.a(writer, ca, value.id)
        // quantity is written with d_2.b, the same helper b uses to read it back.
        writer.v("quantity"); d_2.b.a(writer, ca, value.quantity)
        writer.v("product")
        if (writer !is h_2) {
            // Outside a map writer, the object is buffered first and written as a plain value.
            val buffer = h_2()
            buffer.c()
            LiveCafeProductAdapter.a(buffer, ca, value.product)
            buffer.b()
            J_2.r(writer, buffer.e()!!)
        } else {
            writer.c()
            LiveCafeProductAdapter.a(writer, ca, value.product)
            writer.b()
        }
    }

    override fun b(reader: e_2, ca: o_2): LiveCafeOrderDetailQuery.OrderItem {
        var id: String? = null
        var quantity: Int? = null
        var product: LiveCafeOrderDetailQuery.Product? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, ca)
                1 -> quantity = d_2.b.b(reader, ca)
                // The else on this line belongs to the when, not to the product branch, and ends
                // the loop.
                2 -> product = A_2(LiveCafeProductAdapter, true).b(reader, ca); else -> break
            }
        }
        // id, quantity and product are all required. A missing one throws a NullPointerException.
        return LiveCafeOrderDetailQuery.OrderItem(
            id!!, quantity!!, product!!
        )
    }
}
