/*
 * Converts a product image between JSON and SpecialShopProductDetailFields.Image, reading id as a
 * plain string and imageUrl through the custom scalar adapter registered for UrlTypes.url.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.model.UrlTypes

object ImageAdapter: Adapter<SpecialShopProductDetailFields.Image> {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "imageUrl")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpecialShopProductDetailFields.Image,
  ) {
    // Only the field names and values are written; the caller opens and closes the surrounding
    // object, as SpecialShopProductDetailFieldsAdapter does.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("imageUrl")
    // imageUrl uses the adapter registered for UrlTypes.url, not the plain string adapter.
    // Reading uses the same one.
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.imageUrl)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpecialShopProductDetailFields.Image {
    var _id: String? = null
    var _imageUrl: String? = null
    // Any selectName result other than 0 or 1 ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> _imageUrl =
            customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both `!!` throw NullPointerException if the object lacked either field.
    return SpecialShopProductDetailFields.Image(
      id = _id!!,
      imageUrl = _imageUrl!!
    )
  }
}
