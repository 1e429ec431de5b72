package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.operations.RegisterShippingAddressMutation

object RegisterShippingAddressAdapter : Adapter<RegisterShippingAddressMutation.Data> {
  val responseNames = listOf("registerShippingAddress")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterShippingAddressMutation.Data {
    var registerShippingAddress: RegisterShippingAddressMutation.RegisterShippingAddress? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // The mutation result may be null or absent. Either case leaves registerShippingAddress
        // null instead of failing.
        0 -> registerShippingAddress = Adapters.nullable(ObjectAdapter(CartDataAdapter, false)).fromJson(reader, customScalarAdapters)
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
      // The key is always written, and a null result goes through the same nullable adapter that
      // reads it.
      Adapters.nullable(ObjectAdapter(CartDataAdapter, false)).toJson(writer, customScalarAdapters, value.registerShippingAddress)
  }
}
