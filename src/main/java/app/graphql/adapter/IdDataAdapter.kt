/*
 * Reads and writes the cart inside RegisterShippingAddressMutation, which carries a single string
 * id.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.RegisterShippingAddressMutation

object IdDataAdapter : Adapter<RegisterShippingAddressMutation.Cart> {
  val responseNames = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterShippingAddressMutation.Cart {
    var id: String? = null
    while(true) {
      // Any result other than 0 ends the loop and builds the cart. If id never appeared, id!!
      // throws a NullPointerException.
      when(reader.selectName(responseNames)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else ->   return RegisterShippingAddressMutation.Cart(
          id = id!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterShippingAddressMutation.Cart
  ) {
      // The caller opens and closes the surrounding object, so only the key and its value are
      // written here.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
