/*
 * Reads and writes the product union of an order line. It keeps the product's __typename and, only
 * when that type matches SpecialShopProduct, the fields read by SpecialShopProductAdapter2.
 * Reading takes two passes over one object: the first pass finds __typename, then the reader
 * rewinds and the fragment adapter reads the same object again. Writing puts __typename and any
 * fragment fields into one object that the caller opens.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.SpecialShopOrderDetailQuery

object ProductUnionAdapter : Adapter<SpecialShopOrderDetailQuery.Product> {
  val responseNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpecialShopOrderDetailQuery.Product {
    var typename: String? = null
    val onSpecialShopProduct: SpecialShopOrderDetailQuery.OnSpecialShopProduct?
    while(true) {
      when(reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a __typename the type check below cannot run, so decoding stops with an
    // IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    val possibleTypes = possibleTypes("SpecialShopProduct")
    val adapterContext = customScalarAdapters.adapterContext
    onSpecialShopProduct = if(possibleTypes.evaluate(adapterContext.variables(),
        typename, adapterContext, null)) {
      // rewind needs a buffered reader. This is why CartLineItemAdapter wraps this adapter in
      // ObjectAdapter with the true flag.
      reader.rewind()
      SpecialShopProductAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return SpecialShopOrderDetailQuery.Product(
      __typename = typename,
      onSpecialShopProduct = onSpecialShopProduct
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpecialShopOrderDetailQuery.Product
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val onSpecialShopProduct = value.onSpecialShopProduct
    // The fragment fields are written into the same object as __typename, not under a nested key.
    // When the fragment is null, only __typename is written.
    if (onSpecialShopProduct != null) {
      SpecialShopProductAdapter2.toJson(writer, customScalarAdapters, onSpecialShopProduct)
    }
  }
}
