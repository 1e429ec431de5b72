/*
 * Reads and writes LiveCafeOrdersQuery's data and parts of its paid orders connection.
 * LiveCafeOrdersAdapter reads the required liveCafeOrders object through EpisodeConnectionAdapter.
 * EdgeNodeAdapter3 reads one edge, and PageInfoAdapter4 reads the paging cursor and flag. Each
 * edge's node is read buffered, so NodeAdapter can take __typename, rewind, and pass the same
 * object to PurchaseAdapter for the liveCafeOrderFields fragment. Writing follows the same order:
 * named fields first, then the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.fragments.LiveCafeOrderFields
import app.fragments.PurchaseAdapter
import app.graphql.operations.LiveCafeOrdersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Data of LiveCafeOrdersQuery: the paid live cafe orders connection.
 */
object LiveCafeOrdersAdapter : Adapter<LiveCafeOrdersQuery.Data> {
  val RESPONSE_NAMES = listOf("liveCafeOrders")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrdersQuery.Data {
    var liveCafeOrders: LiveCafeOrdersQuery.LiveCafeOrders? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the connection as an unbuffered nested object.
        0 -> liveCafeOrders = EpisodeConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // liveCafeOrders is required: if the key was missing or never matched, !! throws
    // NullPointerException.
    return LiveCafeOrdersQuery.Data(liveCafeOrders = liveCafeOrders!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrdersQuery.Data) {
    writer.name("liveCafeOrders")
    EpisodeConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.liveCafeOrders)
  }

}

/** An edge of the live cafe orders connection (EpisodeConnectionAdapter reads the connection). */
object EdgeNodeAdapter3 : Adapter<LiveCafeOrdersQuery.Edge> {
    val RESPONSE_NAMES = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrdersQuery.Edge {
      var node: LiveCafeOrdersQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node, which lets NodeAdapter's rewind replay it; nullable() maps
          // a JSON null node to null, leaving an edge without a node.
          0 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"node": null} gives an edge whose node is null, and so does an edge object
      // with no node key.
      return LiveCafeOrdersQuery.Edge(node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrdersQuery.Edge) {
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

  object NodeAdapter : Adapter<LiveCafeOrdersQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrdersQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The name loop consumed the node object, so rewinding restarts it for PurchaseAdapter,
      // which reads the order fields from the same keys.
      reader.rewind()
      val liveCafeOrderFields = PurchaseAdapter.fromJson(reader, customScalarAdapters)
      return LiveCafeOrdersQuery.Node(__typename = __typename!!, liveCafeOrderFields = liveCafeOrderFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrdersQuery.Node) {
      // __typename goes first, then the fragment adapter writes its fields into the same node
      // object with no key of its own.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseAdapter.toJson(writer, customScalarAdapters, value.liveCafeOrderFields!!)
    }
  }
  }

object PageInfoAdapter4 : Adapter<LiveCafeOrdersQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrdersQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor may be JSON null or absent and then stays null.
          0 -> endCursor = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage is required: if it is missing, !! throws NullPointerException.
      return LiveCafeOrdersQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrdersQuery.PageInfo) {
      writer.name("endCursor")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
