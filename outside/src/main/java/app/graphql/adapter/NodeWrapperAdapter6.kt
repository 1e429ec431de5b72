package app.graphql.adapter

import app.graphql.operations.LiveCafeOrderDetailQuery.Node
import app.graphql.operations.LiveCafeOrderDetailQuery.NodeData

object NodeWrapperAdapter6 : A3.b_2<Node> {

  val FIELD_NAMES = listOf("node")

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): Node {
    var node: NodeData? = null

    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        // node stays null if "node" is absent. The adapter chain is rebuilt on each read and on
        // each write.
        0 -> node = A3.d_2.a(A3.A_2(NodeAdapter, true))
          .b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Node(
      node,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: Node,
  ) {
    writer.v("node")
    A3.d_2.a(A3.A_2(NodeAdapter, true))
      .a(writer, customScalarAdapters, value.node)
  }
}
