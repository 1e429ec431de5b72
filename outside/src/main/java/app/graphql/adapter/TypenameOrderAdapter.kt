package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.ProgramDetailQuery

public object TypenameOrderAdapter : Adapter<ProgramDetailQuery.Cart2> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.Cart2 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so OrderAdapter reads the same object from its first key. The __typename loop has
    // already consumed that object.
    reader.rewind()
    val onSpecialShopOrder = OrderAdapter.read(reader, customScalarAdapters)

    // __typename is required and throws on !! if absent. The result of OrderAdapter.read is passed
    // through unchanged.
    return ProgramDetailQuery.Cart2(
      typename = typename!!,
      onSpecialShopOrder = onSpecialShopOrder,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProgramDetailQuery.Cart2) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The order fields are written into the caller's open object right after __typename, with no
    // object of their own.
    OrderAdapter.write(writer, customScalarAdapters, value.onSpecialShopOrder)
  }
}
