package app.fragments

import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.model.UrlTypes

object ImageAdapter: b_2<SpecialShopProductDetailFields.Image> {
  /**
   * Index order here matches the when branches in b().
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "imageUrl")

  override fun a(
    writer: f_2,
    customScalarAdapters: o_2,
    value: SpecialShopProductDetailFields.Image,
  ) {
    writer.v("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.v("imageUrl")
    // imageUrl uses the adapter registered for UrlTypes.type, not the plain string adapter.
    // Reading uses the same one.
    customScalarAdapters.e<String>(UrlTypes.type).a(writer, customScalarAdapters, value.imageUrl)
  }

  override fun b(reader: e_2, customScalarAdapters: o_2):
      SpecialShopProductDetailFields.Image {
    var _id: String? = null
    var _imageUrl: String? = null
    loop@ while (true) {
      when (reader.n1(RESPONSE_NAMES)) {
        0 -> _id = d_2.a.b(reader, customScalarAdapters)

        1 -> _imageUrl =
            customScalarAdapters.e<String>(UrlTypes.type).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are required; a missing one throws NullPointerException.
    return SpecialShopProductDetailFields.Image(
      id = _id!!,
      imageUrl = _imageUrl!!
    )
  }
}
