package app.graphql.operations

import A3.A_2
import A3.B_2
import A3.d_2
import A3.o_2
import A3.y_2
import E3.f_2
import app.graphql.adapter.PaymentUrlAdapter

data class GetPaymentUrlMutation(
    val cartId: String,
) : y_2<GetPaymentUrlMutation.Data> {
    override fun c(): String =
        "47d5bfe30716b6104f0fa9501a4bed97514cfc8473740fc4685fb0a1fc1476f5"

    override fun d(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun a(writer: f_2, customScalarAdapters: o_2) {
        writer.v("cartId")
        // cartId uses the same adapter as the String variables, although the document declares it
        // ID!. The key must match $cartId.
        d_2.a.a(writer, customScalarAdapters, cartId)
    }

    override fun b(): A_2<Data> {
        return A_2(PaymentUrlAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetPaymentUrl(\$cartId: ID!) { getPaymentUrl(input: { cartId: \$cartId } ) { paymentUrl paymentMethod } }"

        const val OPERATION_NAME: String = "GetPaymentUrl"
    }

    /**
     * Only getPaymentUrl may be null. When it is present, paymentUrl and paymentMethod are always
     * Strings.
     */
    data class Data(
        val getPaymentUrl: GetPaymentUrl?,
    ) : B_2.a_2

    data class GetPaymentUrl(
        val paymentUrl: String,
        val paymentMethod: String,
    )
}
