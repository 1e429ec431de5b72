package app.graphql.adapter

import app.graphql.operations.LiveEcQuery

object CartItemAdapter3 : A3.b_2<LiveEcQuery.OrderItem> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  LiveEcQuery.OrderItem) {
        writer.v("product")
        // Product is written as an object; outside a map writer it is buffered first
        if (writer !is E3.h_2) {
            val bufferedWriter = E3.h_2()
            bufferedWriter.c()
            ShopProductAdapter2.a(bufferedWriter, customScalarAdapters, value.product)
            bufferedWriter.b()
            // !! turns a null result from the buffered writer into a NullPointerException instead
            // of writing nothing.
            df.J_2.r(writer, bufferedWriter.e()!!)
        } else {
            writer.c()
            ShopProductAdapter2.a(writer, customScalarAdapters, value.product)
            writer.b()
        }
        writer.v("quantity")
        A3.d_2.b.a(writer, customScalarAdapters, value.quantity)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveEcQuery.OrderItem {
        var product = null as? LiveEcQuery.Product
        var quantity = null as? kotlin.Int
        while(true) {
            // Indices follow RESPONSE_NAMES: 0 is product and 1 is quantity. Any other index ends
            // the loop.
            when(reader.n1(RESPONSE_NAMES)) {
                0 -> product = A3.A_2(ShopProductAdapter2, true).b(reader, customScalarAdapters) as LiveEcQuery.Product
                1 -> quantity = A3.d_2.b.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. If either is missing, IllegalStateException is thrown.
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
