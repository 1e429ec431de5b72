package app.graphql.adapter

import app.graphql.operations.ShopPageQuery.Cart2

object TypenameEntryAdapter : A3.b_2<Cart2> {

  val FIELD_NAMES = listOf("__typename")

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): Cart2 {
    var typename: String? = null

    // Only result 0 is handled. Any other result ends the loop, and TypedObjectAdapter2 then reads
    // after reader.s().
    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        0 -> typename = A3.d_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.s()
    val onSpecialShopOrder = TypedObjectAdapter2.fromJson(reader, customScalarAdapters)

    // typename!! throws if "__typename" was never read.
    return Cart2(
      typename!!,
      onSpecialShopOrder,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: Cart2,
  ) {
    writer.v("__typename")
    A3.d_2.a.a(writer, customScalarAdapters, value.typename)

    TypedObjectAdapter2.RESPONSE_NAMES
    TypedObjectAdapter2.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
  }
}
