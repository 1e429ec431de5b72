package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.expressions.BooleanExpressions
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.operations.SpecialShopOrderDetailQuery

object ProductUnionAdapter : Adapter<SpecialShopOrderDetailQuery.Product> {
  val responseNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpecialShopOrderDetailQuery.Product {
    var typename: String? = null
    // This value is assigned exactly once, after the typename scan.
    val onSpecialShopProduct: SpecialShopOrderDetailQuery.OnSpecialShopProduct?
    while(true) {
      // This pass looks only for __typename and stops at the first other index, which may come
      // before the rest of the object's fields.
      when(reader.selectName(responseNames)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename the type condition cannot be evaluated, so reading fails here.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    val possibleTypes = BooleanExpressions.possibleTypes("SpecialShopProduct")
    val adapterContext = customScalarAdapters.adapterContext
    onSpecialShopProduct = if(BooleanExpressions.evaluate(possibleTypes, adapterContext.variables(),
        typename, adapterContext)) {
      // The fragment adapter reads the whole object again from its start, including the fields
      // skipped above.
      reader.rewind()
      SpecialShopProductAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      // Any other typename leaves the fragment null, and the Product still carries the typename.
      null
    }

    return SpecialShopOrderDetailQuery.Product(
      typename = typename,
      onSpecialShopProduct = onSpecialShopProduct
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpecialShopOrderDetailQuery.Product
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    val onSpecialShopProduct = value.onSpecialShopProduct
    if (onSpecialShopProduct != null) {
      // The fragment fields are written flat into the current object after __typename, not as a
      // nested object.
      SpecialShopProductAdapter2.toJson(writer, customScalarAdapters, onSpecialShopProduct)
    }
  }
}
