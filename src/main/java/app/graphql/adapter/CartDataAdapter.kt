/*
 * Maps the result of the register-shipping-address mutation, an object holding one nullable cart
 * field, to and from JSON. Reading and writing both delegate the cart to IdDataAdapter, wrapped as
 * an object that may be null.
 */
package app.graphql.adapter

import app.graphql.operations.RegisterShippingAddressMutation.Cart
import app.graphql.operations.RegisterShippingAddressMutation.RegisterShippingAddress
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CartDataAdapter : Adapter<RegisterShippingAddress> {
  val RESPONSE_NAMES: List<String> = listOf("cart")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterShippingAddress {
    // cart stays null when the key is missing or its value is JSON null, and unlike the required
    // fields in the other adapters this never throws here.
    var cart: Cart? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cart = IdDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RegisterShippingAddress(
      cart = cart
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterShippingAddress) {
    writer.name("cart")
    IdDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cart)
  }
}
