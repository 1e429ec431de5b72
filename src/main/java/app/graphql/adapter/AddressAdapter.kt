/*
 * Converts a shipping address JSON object to and from ShippingAddress. fromJson collects the
 * fields in whatever order they arrive into local variables, then builds the value, and toJson
 * writes them back in a fixed order. Five fields are required and only line2 may be null. Neither
 * method begins or ends an object, so the caller must open and close it.
 */
package app.graphql.adapter

import app.graphql.operations.SpecialShopOrderDetailQuery.ShippingAddress
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AddressAdapter : Adapter<ShippingAddress> {
  /**
   * Each position here is the index that selectName returns and that the when branches below
   * match, so reordering this list without reordering the branches would put values into the wrong
   * fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("name", "postalCode", "state", "city", "line1", "line2")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShippingAddress {
    var name: String? = null
    var postalCode: String? = null
    var state: String? = null
    var city: String? = null
    var line1: String? = null
    var line2: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> line1 = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> line2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each !! throws if its key never appeared, so a response with no city fails here, while a
    // missing line2 just leaves it null.
    return ShippingAddress(
      name = name!!,
      postalCode = postalCode!!,
      state = state!!,
      city = city!!,
      line1 = line1!!,
      line2 = line2
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShippingAddress) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    writer.name("state")
    StringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("line1")
    StringAdapter.toJson(writer, customScalarAdapters, value.line1)
    writer.name("line2")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.line2)
  }
}
