package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery

/**
 * Edge with one nullable "node". If "node" is absent, the edge's node is null.
 */
object ItemNodeAdapter2 : A3.b_2<ProgramDetailQuery.OnAirEdge> {
  val RESPONSE_NAMES = listOf("node")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramDetailQuery.OnAirEdge {
    var _node: ProgramDetailQuery.OnAirEpisodeNode? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _node = A3.d_2.a(A3.A_2(ItemNodeValueAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgramDetailQuery.OnAirEdge(
      node = _node
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramDetailQuery.OnAirEdge) {
    writer.v("node")
    A3.d_2.a(A3.A_2(ItemNodeValueAdapter, true)).a(writer, customScalarAdapters, value.node)
  }
}
