/*
 * Reads and writes SpecialShopProductDetailFields, whose own fields and the base product fields
 * share one JSON object. fromJson first collects __typename and the images array, then rewinds the
 * reader and hands the same object to BaseSpecialShopProductFieldsAdapter. toJson mirrors this by
 * writing its two fields and then letting the base adapter append its fields into the same object.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object SpecialShopProductDetailFieldsAdapter: Adapter<SpecialShopProductDetailFields> {
  /**
   * Only this fragment's own fields; the base adapter reads the rest on its own pass.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "images")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpecialShopProductDetailFields {
    var _typename: String? = null
    var _images: List<SpecialShopProductDetailFields.Image>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // Each image is read as a nested object.
          val imageAdapter = ObjectAdapter(ImageAdapter, false)
          _images = buildList {
            reader.beginArray()
            while (reader.hasNext()) {
              add(imageAdapter.fromJson(reader, customScalarAdapters))
            }
            reader.endArray()
          }
        }

        else -> break@loop
      }
    }
    // Returns the reader to the start of this object so the base adapter sees every field; without
    // it the base adapter would start after the fields already consumed.
    reader.rewind()
    val baseFields = app.fragments.BaseSpecialShopProductFieldsAdapter.fromJson(reader,
        customScalarAdapters)
    // A missing __typename or images array makes its `!!` throw NullPointerException.
    return SpecialShopProductDetailFields(
      __typename = _typename!!,
      images = _images!!,
      baseSpecialShopProductFields = baseFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpecialShopProductDetailFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("images")
    writer.beginArray()
    value.images.forEach {
      // Each image gets its own object because ImageAdapter.toJson writes only names and values.
      writer.beginObject()
      ImageAdapter.toJson(writer, customScalarAdapters, it)
      writer.endObject()
    }
    writer.endArray()
    // Base fields go into the object that is still open, after images.
    app.fragments.BaseSpecialShopProductFieldsAdapter.toJson(writer, customScalarAdapters,
        value.baseSpecialShopProductFields)
  }
}
