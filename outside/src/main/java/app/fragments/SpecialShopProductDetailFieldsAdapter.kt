package app.fragments

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2

object SpecialShopProductDetailFieldsAdapter: b_2<SpecialShopProductDetailFields> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "images")

  override fun b(reader: e_2, customScalarAdapters: o_2):
      SpecialShopProductDetailFields {
    var _typename: String? = null
    var _images: List<SpecialShopProductDetailFields.Image>? = null
    loop@ while (true) {
      when (reader.n1(RESPONSE_NAMES)) {
        0 -> _typename = d_2.a.b(reader, customScalarAdapters)
        1 -> {
          // Each image is read as a nested object.
          val imageAdapter = A_2(ImageAdapter, false)
          _images = buildList {
            // w() and t() bracket the list. Elements are read while hasNext() is true, so an empty
            // list yields emptyList.
            reader.w()
            while (reader.hasNext()) {
              add(imageAdapter.b(reader, customScalarAdapters))
            }
            reader.t()
          }
        }

        else -> break@loop
      }
    }
    // Runs after the field loop and before the base adapter reads from the same reader; keep this
    // order.
    reader.s()
    val baseFields = app.fragments.BaseSpecialShopProductFieldsAdapter.fromJson(reader,
        customScalarAdapters)
    // __typename and images are required; either one missing throws NullPointerException.
    return SpecialShopProductDetailFields(
      __typename = _typename!!,
      images = _images!!,
      baseSpecialShopProductFields = baseFields
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: o_2,
    value: SpecialShopProductDetailFields,
  ) {
    writer.v("__typename")
    d_2.a.a(writer, customScalarAdapters, value.__typename)
    writer.v("images")
    writer.w()
    value.images.forEach {
      // ImageAdapter writes only fields, so each image is wrapped here by c() and b().
      writer.c()
      ImageAdapter.a(writer, customScalarAdapters, it)
      writer.b()
    }
    writer.t()
    // Base fields go into the same object after images, not under a separate key.
    app.fragments.BaseSpecialShopProductFieldsAdapter.toJson(writer, customScalarAdapters,
        value.baseSpecialShopProductFields)
  }
}
