package app.graphql.adapter

import app.graphql.operations.TopPageQuery

/**
 * Handles only the "edges" field. Branch 0 is its position in RESPONSE_NAMES, and any other index
 * ends the loop.
 */
object EdgesResponseAdapter : A3.b_2<TopPageQuery.FreeArchiveEpisodes> {
  val RESPONSE_NAMES = listOf("edges")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): TopPageQuery.FreeArchiveEpisodes {
    var _edges: List<TopPageQuery.Onedge?>? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _edges = C7.t_2.b(A3.d_2.a(A3.A_2(EdgesFragment_ResponseAdapter, false)), reader, customScalarAdapters) as List<TopPageQuery.Onedge?>?
        else -> break
      }
    }
    // No null assertion is applied, so a response without "edges" yields null edges instead of an
    // error.
    return TopPageQuery.FreeArchiveEpisodes(
      edges = _edges
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: TopPageQuery.FreeArchiveEpisodes) {
    writer.v("edges")
    C7.u_2.b(A3.d_2.a(A3.A_2(EdgesFragment_ResponseAdapter, false))).a(writer, customScalarAdapters, value.edges)
  }
}
