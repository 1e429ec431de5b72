/*
 * Converts TopPageQuery.Edge2, an edge with one optional node object, and SessionDetailsAdapter
 * reads and writes that node. The read loop takes the node key in one pass and then builds the
 * edge.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.TopPageQuery

public object NodeWrapperAdapter2 : Adapter<TopPageQuery.Edge2> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "node",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.Edge2 {
    var node: TopPageQuery.Node2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The node is read through a buffered ObjectAdapter, and nullable() turns a JSON null into
        // a null node.
        0 -> node = ObjectAdapter(SessionDetailsAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing node key is not an error: the edge is built with node null.
    return TopPageQuery.Edge2(
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TopPageQuery.Edge2) {
    writer.name("node")
    ObjectAdapter(SessionDetailsAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
