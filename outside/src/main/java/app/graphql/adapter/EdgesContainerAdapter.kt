package app.graphql.adapter

import app.graphql.operations.TopPageQuery

/**
 * Handles only "edges". No assertion is applied, so a response without it yields null edges.
 */
object EdgesContainerAdapter : A3.b_2<TopPageQuery.LiveCafeLotteries> {
  val RESPONSE_NAMES = listOf("edges")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): TopPageQuery.LiveCafeLotteries {
    var _edges: List<TopPageQuery.LiveCafeLotteryEdge?>? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _edges = C7.t_2.b(A3.d_2.a(A3.A_2(NodeValueAdapter, false)), reader, customScalarAdapters) as List<TopPageQuery.LiveCafeLotteryEdge?>?
        else -> break
      }
    }
    return TopPageQuery.LiveCafeLotteries(
      edges = _edges
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: TopPageQuery.LiveCafeLotteries) {
    writer.v("edges")
    C7.u_2.b(A3.d_2.a(A3.A_2(NodeValueAdapter, false))).a(writer, customScalarAdapters, value.edges)
  }
}
