package app.graphql.adapter

import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopOrderFieldsAdapter
import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The viewer's cart in LiveEcQuery, with its order items when it is a SpecialShopOrder.
 */
object LiveEcCartAdapter : Adapter<LiveEcQuery.Cart2> {
  val RESPONSE_NAMES = listOf("__typename", "onSpecialShopOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Cart2 {
    var __typename: String? = null
    var onSpecialShopOrder: LiveEcQuery.CartOrder? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> onSpecialShopOrder = CartOrderAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LiveEcQuery.Cart2(__typename = __typename!!, onSpecialShopOrder = onSpecialShopOrder!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.Cart2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("onSpecialShopOrder")
    CartOrderAdapter.obj(true).toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
  }

  object CartOrderAdapter : Adapter<LiveEcQuery.CartOrder> {
    val RESPONSE_NAMES = listOf("__typename", "orderItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.CartOrder {
      var __typename: String? = null
      var orderItems: List<LiveEcQuery.OrderItem>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> orderItems = OrderItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)
      return LiveEcQuery.CartOrder(__typename = __typename!!, orderItems = orderItems!!, specialShopOrderFields = specialShopOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.CartOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("orderItems")
      OrderItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.orderItems)
      SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
    }

  object OrderItemAdapter : Adapter<LiveEcQuery.OrderItem> {
    val RESPONSE_NAMES = listOf("product", "quantity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.OrderItem {
      var product: LiveEcQuery.Product? = null
      var quantity: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> product = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEcQuery.OrderItem(product = product!!, quantity = quantity!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.OrderItem) {
      writer.name("product")
      ProductAdapter.obj().toJson(writer, customScalarAdapters, value.product)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }

  object ProductAdapter : Adapter<LiveEcQuery.Product> {
    val RESPONSE_NAMES = listOf("__typename", "onSpecialShopProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Product {
      var __typename: String? = null
      var onSpecialShopProduct: LiveEcQuery.ProductInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> onSpecialShopProduct = NamedIdAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveEcQuery.Product(__typename = __typename!!, onSpecialShopProduct = onSpecialShopProduct)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("onSpecialShopProduct")
      NamedIdAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.onSpecialShopProduct)
    }
  }
  }
  }
}

