package app.graphql.adapter

import app.graphql.operations.GetPaymentUrlMutation

/**
 * Top-level mutation data. Without "getPaymentUrl" the result holds null rather than failing.
 */
object PaymentUrlAdapter : A3.b_2<GetPaymentUrlMutation.Data> {
  val RESPONSE_NAMES = listOf("getPaymentUrl")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): GetPaymentUrlMutation.Data {
    var _getPaymentUrl: GetPaymentUrlMutation.GetPaymentUrl? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _getPaymentUrl = A3.d_2.a(A3.A_2(PaymentUrlAdapter2, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetPaymentUrlMutation.Data(
      getPaymentUrl = _getPaymentUrl
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: GetPaymentUrlMutation.Data) {
    writer.v("getPaymentUrl")
    A3.d_2.a(A3.A_2(PaymentUrlAdapter2, false)).a(writer, customScalarAdapters, value.getPaymentUrl)
  }
}
