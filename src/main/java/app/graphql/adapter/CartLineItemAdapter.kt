/*
 * Converts one order line item between JSON and SpecialShopOrderDetailQuery.OrderItem, which holds
 * a product object and three integers. Reading walks the object's keys, hands the product to
 * ProductUnionAdapter inside a buffering ObjectAdapter and the integers to IntAdapter, then builds
 * the item once the keys run out. Writing emits the same four keys in a fixed order, and the
 * caller opens and closes the enclosing object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.SpecialShopOrderDetailQuery
import com.apollographql.apollo3.api.json.writeAny

object CartLineItemAdapter : Adapter<SpecialShopOrderDetailQuery.OrderItem> {
  val responseNames = listOf("product", "quantity", "subtotalPrice", "unitPrice")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpecialShopOrderDetailQuery.OrderItem {
    var product: SpecialShopOrderDetailQuery.Product? = null
    var quantity: Int? = null
    var subtotalPrice: Int? = null
    var unitPrice: Int? = null
    // A key that never appears leaves its variable null, so the !! checks in the else branch throw
    // a NullPointerException when the object ends.
    while(true) {
      when(reader.selectName(responseNames)) {
        // The true flag buffers the product object so ProductUnionAdapter can rewind over it after
        // it has read __typename.
        0 -> product = ObjectAdapter(ProductUnionAdapter, true).fromJson(reader,
            customScalarAdapters)
        1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> subtotalPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> unitPrice = IntAdapter.fromJson(reader, customScalarAdapters)
        else ->   return SpecialShopOrderDetailQuery.OrderItem(
          product = product!!,
          quantity = quantity!!,
          subtotalPrice = subtotalPrice!!,
          unitPrice = unitPrice!!
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpecialShopOrderDetailQuery.OrderItem
  ) {
      writer.name("product")
      val product = value.product
      // Objects go through a map buffer unless the writer already is one
      if (writer !is MapJsonWriter) {
        // The product is built in a fresh map writer, opened and closed here. Its finished root
        // map is then copied into the real writer with writeAny.
        val bufferWriter = MapJsonWriter()
        bufferWriter.beginObject()
        ProductUnionAdapter.toJson(bufferWriter, customScalarAdapters, product)
        bufferWriter.endObject()
        writer.writeAny(bufferWriter.root()!!)
      } else {
        writer.beginObject()
        ProductUnionAdapter.toJson(writer, customScalarAdapters, product)
        writer.endObject()
      }
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("subtotalPrice")
      IntAdapter.toJson(writer, customScalarAdapters, value.subtotalPrice)
      writer.name("unitPrice")
      IntAdapter.toJson(writer, customScalarAdapters, value.unitPrice)
  }
}
