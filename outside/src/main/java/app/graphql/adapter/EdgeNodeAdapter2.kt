package app.graphql.adapter

import app.graphql.operations.EpisodeDetailQuery.Edge
import app.graphql.operations.EpisodeDetailQuery.EpisodeNode

object EdgeNodeAdapter2 : A3.b_2<Edge> {

  val FIELD_NAMES = listOf("node")

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): Edge {
    var node: EpisodeNode? = null

    // The adapter is built once, outside the loop, and reused on every "node" match.
    val options = A3.d_2.a(A3.A_2(TypenameWrapperAdapter, true))

    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        0 -> node = options.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // node stays null if "node" is absent, since there is no !! and no fragment read here.
    return Edge(
      node,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: Edge,
  ) {
    writer.v("node")

    A3.d_2.a(A3.A_2(TypenameWrapperAdapter, true))
      .a(writer, customScalarAdapters, value.node)
  }
}
