/*
 * Converts the data of RegisterShippingAddressMutation, whose registerShippingAddress result may
 * be null. The result object is handed to CartDataAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.RegisterShippingAddressMutation

object RegisterShippingAddressAdapter : Adapter<RegisterShippingAddressMutation.Data> {
  /**
   * fromJson acts only on index 0 of this list. Any other selectName result builds the data
   * object.
   */
  val responseNames = listOf("registerShippingAddress")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterShippingAddressMutation.Data {
    var registerShippingAddress: RegisterShippingAddressMutation.RegisterShippingAddress? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // Because of nullable, both a JSON null result and an absent key leave
        // registerShippingAddress null instead of throwing.
        0 -> registerShippingAddress = ObjectAdapter(CartDataAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        else ->   return RegisterShippingAddressMutation.Data(
          registerShippingAddress = registerShippingAddress
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterShippingAddressMutation.Data
  ) {
      writer.name("registerShippingAddress")
      // A null result is written as a JSON null value under the key.
      ObjectAdapter(CartDataAdapter, false).nullable().toJson(writer, customScalarAdapters, value.registerShippingAddress)
  }
}
