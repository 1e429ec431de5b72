/*
 * Reads and writes the node of LiveCafeOrderDetailQuery, whose concrete type is known only from
 * its __typename. The adapter reads __typename first and checks it against the LiveCafeOrder type
 * condition. Only on a match does it rewind and let OrderSummaryAdapter read the order fields from
 * the same object; otherwise onLiveCafeOrder is null. ImageAdapter handles an image object with a
 * required id and imageUrl.
 */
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
    // The condition is evaluated with the request variables and adapter context against the
    // __typename just read. For example, "LiveCafeOrder" reads the order fields, while any other
    // type name gives a null onLiveCafeOrder.
    val onLiveCafeOrder = if (possibleTypes("LiveCafeOrder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // The loop above already consumed the node, so the rewind restarts it for
      // OrderSummaryAdapter.
      reader.rewind()
      OrderSummaryAdapter.fromReader(reader, customScalarAdapters)
    } else {
      null
    }
    return LiveCafeOrderDetailQuery.Node(__typename = __typename!!, onLiveCafeOrder = onLiveCafeOrder)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null onLiveCafeOrder writes nothing beyond __typename, matching a node that is not a
    // LiveCafeOrder.
    if (value.onLiveCafeOrder != null) {
      OrderSummaryAdapter.toWriter(writer, customScalarAdapters, value.onLiveCafeOrder)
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
      // Both fields are required; a missing one makes its !! throw NullPointerException.
      return LiveCafeOrderDetailQuery.Image(id = id!!, imageUrl = imageUrl!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrderDetailQuery.Image) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }
}
