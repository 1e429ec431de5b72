package app.graphql.adapter

import app.graphql.operations.SpecialShopOrderDetailQuery

/**
 * Reads and writes the query's top-level data, which holds a single nullable node.
 */
object NodeAdapter4 : A3.b_2<SpecialShopOrderDetailQuery.Data> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: SpecialShopOrderDetailQuery.Data) {
        writer.v("node")
        A3.d_2.a(A3.A_2(OrderAdapter2, true)).a(writer, customScalarAdapters, value.node)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): SpecialShopOrderDetailQuery.Data {
        var node = null as? SpecialShopOrderDetailQuery.Node
        while(true) {
            // Any index other than 0 ends parsing. If the key never appears, node stays null, and
            // a repeated key keeps the last value read.
            node = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a(A3.A_2(OrderAdapter2, true)).b(reader, customScalarAdapters) as SpecialShopOrderDetailQuery.Node?
                else -> return SpecialShopOrderDetailQuery.Data(
                    node = node
                )
            }
        }
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("node")
}
