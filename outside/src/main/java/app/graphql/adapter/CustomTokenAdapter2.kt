package app.graphql.adapter

import app.graphql.operations.GetCustomTokenMutation

object CustomTokenAdapter2 : A3.b_2<GetCustomTokenMutation.GetCustomToken> {
  val RESPONSE_NAMES = listOf("customToken")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): GetCustomTokenMutation.GetCustomToken {
    var _customToken: String? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _customToken = A3.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // customToken is required. A response lacking it throws NullPointerException on the assertion
    // below.
    return GetCustomTokenMutation.GetCustomToken(
      customToken = _customToken!!
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: GetCustomTokenMutation.GetCustomToken) {
    writer.v("customToken")
    A3.d_2.a.a(writer, customScalarAdapters, value.customToken)
  }
}
