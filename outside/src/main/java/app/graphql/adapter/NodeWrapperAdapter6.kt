package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.LiveCafeOrderDetailQuery.Node
import app.graphql.operations.LiveCafeOrderDetailQuery.Node

object NodeWrapperAdapter6 : Adapter<Node> {

  val FIELD_NAMES = listOf("node")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Node {
    var node: NodeData? = null

    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // node stays null if "node" is absent. The adapter chain is rebuilt on each read and on
        // each write.
        0 -> node = ObjectAdapter(NodeAdapter, true).nullable()
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Node(
      node,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Node,
  ) {
    writer.name("node")
    ObjectAdapter(NodeAdapter, true).nullable()
      .toJson(writer, customScalarAdapters, value.node)
  }
}
