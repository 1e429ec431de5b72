/*
 * Converts the SpecialShopProductDetailQuery response between JSON and Kotlin; both root fields,
 * node and cart, are optional. Each of them is read by __typename first.
 * possibleTypes(...).evaluate then checks that typename against one concrete type. Only on a match
 * does it rewind the reader and read the whole object again through the matching On…Adapter, which
 * rewinds once more and hands the object to a fragment adapter. toJson writes __typename, then the
 * inline part's fields only when that part is present.
 */
package app.graphql.adapter

import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopOrderFieldsAdapter
import app.fragments.SpecialShopProductDetailFields
import app.fragments.SpecialShopProductDetailFieldsAdapter
import app.graphql.operations.SpecialShopProductDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Data of SpecialShopProductDetailQuery: the product node and the viewer's cart.
 */
object SpecialShopProductDetailAdapter : Adapter<SpecialShopProductDetailQuery.Data> {
  /**
   * The when branches rely on this order: 0 is node and 1 is cart.
   */
  val RESPONSE_NAMES = listOf("node", "cart")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopProductDetailQuery.Data {
    var node: SpecialShopProductDetailQuery.Node? = null
    var cart: SpecialShopProductDetailQuery.Cart? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both root fields go through obj(true) because NodeAdapter and CartAdapter rewind the
        // reader. Both accept null.
        0 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> cart = CartAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked with !!, so an empty object {} yields Data(node = null, cart =
    // null).
    return SpecialShopProductDetailQuery.Data(node = node, cart = cart)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopProductDetailQuery.Data) {
    writer.name("node")
    NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    writer.name("cart")
    CartAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cart)
  }

  object NodeAdapter : Adapter<SpecialShopProductDetailQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopProductDetailQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // evaluate tests the typename just read against SpecialShopProduct. For "SpecialShopProduct"
      // it is true, and the object is read again from its start. For any other typename this
      // branch gives null without reading further.
      val onSpecialShopProduct = if (possibleTypes("SpecialShopProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSpecialShopProductAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // __typename is required; onSpecialShopProduct is null whenever the type did not match.
      return SpecialShopProductDetailQuery.Node(__typename = __typename!!, onSpecialShopProduct = onSpecialShopProduct)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopProductDetailQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline part is written only when it was read. Its fields go into the same object that
      // already holds __typename.
      if (value.onSpecialShopProduct != null) {
        OnSpecialShopProductAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopProduct)
      }
    }

  object OnSpecialShopProductAdapter : Adapter<SpecialShopProductDetailQuery.OnSpecialShopProduct> {
    val RESPONSE_NAMES = listOf("__typename", "maximumQuantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopProductDetailQuery.OnSpecialShopProduct {
      var __typename: String? = null
      var maximumQuantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads maximumQuantity as a Kotlin Int.
          1 -> maximumQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Second rewind: after the concrete fields, SpecialShopProductDetailFieldsAdapter reads the
      // same product object from its start.
      reader.rewind()
      val specialShopProductDetailFields = SpecialShopProductDetailFieldsAdapter.fromJson(reader, customScalarAdapters)
      // maximumQuantity is required, so an absent value throws at !!.
      return SpecialShopProductDetailQuery.OnSpecialShopProduct(__typename = __typename!!, maximumQuantity = maximumQuantity!!, specialShopProductDetailFields = specialShopProductDetailFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopProductDetailQuery.OnSpecialShopProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("maximumQuantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity)
      SpecialShopProductDetailFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopProductDetailFields)
    }
  }
  }

  object CartAdapter : Adapter<SpecialShopProductDetailQuery.Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopProductDetailQuery.Cart {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same typename test as NodeAdapter, here against SpecialShopOrder: only a match rewinds the
      // reader and reads the order fields.
      val onSpecialShopOrder = if (possibleTypes("SpecialShopOrder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnSpecialShopOrderAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return SpecialShopProductDetailQuery.Cart(__typename = __typename!!, onSpecialShopOrder = onSpecialShopOrder!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopProductDetailQuery.Cart) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the order part only when it is present, into the same cart object after __typename.
      if (value.onSpecialShopOrder != null) {
        OnSpecialShopOrderAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
      }
    }

  object OnSpecialShopOrderAdapter : Adapter<SpecialShopProductDetailQuery.OnSpecialShopOrder> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialShopProductDetailQuery.OnSpecialShopOrder {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so SpecialShopOrderFieldsAdapter reads the whole order object, which CartAdapter's
      // obj(true) wrapper has buffered.
      reader.rewind()
      val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
      // __typename is required here, as in every adapter of this file that reads it.
      return SpecialShopProductDetailQuery.OnSpecialShopOrder(__typename = __typename!!, specialShopOrderFields = specialShopOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialShopProductDetailQuery.OnSpecialShopOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
    }
  }
  }
}

