/*
 * Reads and writes SpecialShopOrderFields as the inside of a JSON object: one string id and four
 * integer amounts, each through Apollo's built-in scalar adapters. fromJson collects the fields in
 * any order into nullable locals and builds the object only once the reader runs out of matching
 * names. toJson writes the same five names in a fixed order.
 */
package app.fragments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object SpecialShopOrderFieldsAdapter: Adapter<SpecialShopOrderFields> {
  /**
   * The when branches in fromJson map selectName's index to a field, so reordering this list means
   * renumbering those branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "totalPrice",
    "totalQuantity", "subtotalPrice", "postage")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SpecialShopOrderFields {
    var _id0: String? = null
    var _totalPrice1: Int? = null
    var _totalQuantity2: Int? = null
    var _subtotalPrice3: Int? = null
    var _postage4: Int? = null
    // The loop ends on the first selectName result outside 0 to 4; a repeated name overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id0 =
            StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _totalPrice1 =
            IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _totalQuantity2 =
            IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _subtotalPrice3 =
            IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> _postage4 =
            IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field has a default: if any of the five was absent or null in the JSON, its `!!` throws
    // NullPointerException.
    return SpecialShopOrderFields(
      id = _id0!!,
      totalPrice = _totalPrice1!!,
      totalQuantity = _totalQuantity2!!,
      subtotalPrice = _subtotalPrice3!!,
      postage = _postage4!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpecialShopOrderFields,
  ) {
    // No beginObject or endObject here; the caller must have opened the object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("totalPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalPrice)
    writer.name("totalQuantity")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalQuantity)
    writer.name("subtotalPrice")
    IntAdapter.toJson(writer, customScalarAdapters, value.subtotalPrice)
    writer.name("postage")
    IntAdapter.toJson(writer, customScalarAdapters, value.postage)
  }
}
