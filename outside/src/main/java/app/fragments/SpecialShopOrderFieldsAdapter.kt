package app.fragments

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2

object SpecialShopOrderFieldsAdapter: b_2<SpecialShopOrderFields> {
  /**
   * Order matters: n1 yields an index into this list, and the when branches below rely on it.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "totalPrice",
    "totalQuantity", "subtotalPrice", "postage")

  override fun b(reader: e_2,
      customScalarAdapters: o_2): SpecialShopOrderFields {
    var _id0: String? = null
    var _totalPrice1: Int? = null
    var _totalQuantity2: Int? = null
    var _subtotalPrice3: Int? = null
    var _postage4: Int? = null
    // Fields may arrive in any order; any index outside 0..4 ends the loop.
    while (true) {
      when (reader.n1(RESPONSE_NAMES)) {
        0 -> _id0 =
            d_2.a.b(reader, customScalarAdapters)
        1 -> _totalPrice1 =
            d_2.b.b(reader, customScalarAdapters)
        2 -> _totalQuantity2 =
            d_2.b.b(reader, customScalarAdapters)
        3 -> _subtotalPrice3 =
            d_2.b.b(reader, customScalarAdapters)
        4 -> _postage4 =
            d_2.b.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required; a field absent from the input makes !! throw NullPointerException.
    return SpecialShopOrderFields(
      id = _id0!!,
      totalPrice = _totalPrice1!!,
      totalQuantity = _totalQuantity2!!,
      subtotalPrice = _subtotalPrice3!!,
      postage = _postage4!!
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: o_2,
    value: SpecialShopOrderFields,
  ) {
    // Fields are always written in this fixed order.
    writer.v("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.v("totalPrice")
    d_2.b.a(writer, customScalarAdapters, value.totalPrice)
    writer.v("totalQuantity")
    d_2.b.a(writer, customScalarAdapters, value.totalQuantity)
    writer.v("subtotalPrice")
    d_2.b.a(writer, customScalarAdapters, value.subtotalPrice)
    writer.v("postage")
    d_2.b.a(writer, customScalarAdapters, value.postage)
  }
}
