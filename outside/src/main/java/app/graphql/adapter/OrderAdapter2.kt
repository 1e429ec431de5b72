package app.graphql.adapter

import app.graphql.operations.SpecialShopOrderDetailQuery

object OrderAdapter2 : A3.b_2<SpecialShopOrderDetailQuery.Node> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  SpecialShopOrderDetailQuery.Node) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        val onOrder = value.onOrder
        // Order fields are written only when onOrder is present. Otherwise the object carries only
        // __typename.
        if(onOrder != null) {
            OrderAdapter3.toJson(writer, customScalarAdapters, onOrder)
        }
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): SpecialShopOrderDetailQuery.Node {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException with this message, before any order
        // fields are considered.
        checkNotNull(typename) {
            "__typename was not found"
        }
        // Both "LiveCafeOrder" and "SpecialShopOrder" are listed, so either typename can produce
        // onOrder. Any typename that G9.b_2.e rejects leaves onOrder null.
        val possibleTypes = G9.b_2.o("LiveCafeOrder", "SpecialShopOrder")
        val adapterContext = customScalarAdapters.b
        val onOrder = if(G9.b_2.e(possibleTypes, adapterContext.a(), typename, adapterContext)) {
            reader.s()
            OrderAdapter3.run { fromJson(reader, customScalarAdapters) }
        } else {
            null
        }

        return SpecialShopOrderDetailQuery.Node(
            typename = typename,
            onOrder = onOrder
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
