package app.graphql.adapter

import app.fragments.LiveCafeOrderFields
import app.fragments.PurchaseAdapter
import app.graphql.operations.LiveCafeOrderDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * The node of LiveCafeOrderDetailQuery: __typename, and onLiveCafeOrder when the node is a LiveCafeOrder.
 */
object LiveCafeOrderNodeAdapter : Adapter<LiveCafeOrderDetailQuery.Node> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderDetailQuery.Node {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val onLiveCafeOrder = if (possibleTypes("LiveCafeOrder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      OnLiveCafeOrderAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    return LiveCafeOrderDetailQuery.Node(__typename = __typename!!, onLiveCafeOrder = onLiveCafeOrder)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onLiveCafeOrder != null) {
      OnLiveCafeOrderAdapter.toJson(writer, customScalarAdapters, value.onLiveCafeOrder)
    }
  }

  object OnLiveCafeOrderAdapter : Adapter<LiveCafeOrderDetailQuery.OnLiveCafeOrder> {
    val RESPONSE_NAMES = listOf("__typename", "totalPrice", "participants", "orderItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderDetailQuery.OnLiveCafeOrder {
      var __typename: String? = null
      var totalPrice: Int? = null
      var participants: Int? = null
      var orderItems: List<LiveCafeOrderDetailQuery.OrderItem>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalPrice = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> participants = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> orderItems = OrderItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val liveCafeOrderFields = PurchaseAdapter.fromJson(reader, customScalarAdapters)
      return LiveCafeOrderDetailQuery.OnLiveCafeOrder(__typename = __typename!!, totalPrice = totalPrice!!, participants = participants!!, orderItems = orderItems!!, liveCafeOrderFields = liveCafeOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.OnLiveCafeOrder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("totalPrice")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalPrice)
      writer.name("participants")
      IntAdapter.toJson(writer, customScalarAdapters, value.participants)
      writer.name("orderItems")
      OrderItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.orderItems)
      PurchaseAdapter.toJson(writer, customScalarAdapters, value.liveCafeOrderFields)
    }

  object OrderItemAdapter : Adapter<LiveCafeOrderDetailQuery.OrderItem> {
    val RESPONSE_NAMES = listOf("id", "quantity", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderDetailQuery.OrderItem {
      var id: String? = null
      var quantity: Int? = null
      var product: LiveCafeOrderDetailQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> product = ProductAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveCafeOrderDetailQuery.OrderItem(id = id!!, quantity = quantity!!, product = product!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.OrderItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("product")
      ProductAdapter.obj(true).toJson(writer, customScalarAdapters, value.product)
    }

  object ProductAdapter : Adapter<LiveCafeOrderDetailQuery.Product> {
    val RESPONSE_NAMES = listOf("__typename", "id", "images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderDetailQuery.Product {
      var __typename: String? = null
      var id: String? = null
      var images: List<LiveCafeOrderDetailQuery.Image>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> images = ImageAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val onLiveCafeProduct = if (possibleTypes("LiveCafeProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnLiveCafeProductAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return LiveCafeOrderDetailQuery.Product(__typename = __typename!!, id = id!!, images = images!!, onLiveCafeProduct = onLiveCafeProduct)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("images")
      ImageAdapter.obj().list().toJson(writer, customScalarAdapters, value.images)
      if (value.onLiveCafeProduct != null) {
        OnLiveCafeProductAdapter.toJson(writer, customScalarAdapters, value.onLiveCafeProduct)
      }
    }

  object ImageAdapter : Adapter<LiveCafeOrderDetailQuery.Image> {
    val RESPONSE_NAMES = listOf("id", "imageUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderDetailQuery.Image {
      var id: String? = null
      var imageUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveCafeOrderDetailQuery.Image(id = id!!, imageUrl = imageUrl!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.Image) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }

  object OnLiveCafeProductAdapter : Adapter<LiveCafeOrderDetailQuery.OnLiveCafeProduct> {
    val RESPONSE_NAMES = listOf("name", "summary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrderDetailQuery.OnLiveCafeProduct {
      var name: String? = null
      var summary: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> summary = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LiveCafeOrderDetailQuery.OnLiveCafeProduct(name = name!!, summary = summary!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.OnLiveCafeProduct) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("summary")
      StringAdapter.toJson(writer, customScalarAdapters, value.summary)
    }
  }
  }
  }
  }
}

