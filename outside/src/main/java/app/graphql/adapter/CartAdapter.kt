package app.graphql.adapter

import app.graphql.operations.UpdateCartMutation

/**
 * Wraps the updated cart, which is nullable both when read and when written.
 */
object CartAdapter : A3.b_2<UpdateCartMutation.UpdateCart> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:  UpdateCartMutation.UpdateCart) {
        writer.v("cart")
        A3.d_2.a(A3.A_2(ResultAdapter, true)).a(writer, customScalarAdapters, value.cart)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): UpdateCartMutation.UpdateCart {
        var cart = null as? UpdateCartMutation.Cart2
        while(true) {
            // Parsing returns at the first index other than 0, so a missing "cart" yields null
            // rather than an error.
            cart = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a(A3.A_2(ResultAdapter, true)).b(reader, customScalarAdapters) as UpdateCartMutation.Cart2?
                else -> return UpdateCartMutation.UpdateCart(
                    cart = cart
                )
            }
        }
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("cart")
}
