package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.operations.RegisterShippingAddressMutation

object IdDataAdapter : Adapter<RegisterShippingAddressMutation.Cart2> {
  val responseNames = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RegisterShippingAddressMutation.Cart2 {
    var id: String? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // id is required. If it never appears, id!! throws a NullPointerException when the object
        // ends.
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else ->   return RegisterShippingAddressMutation.Cart2(
          id = id!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterShippingAddressMutation.Cart2
  ) {
      // The single key written here matches the single entry in responseNames.
      writer.name("id")
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
