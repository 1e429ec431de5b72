package app.graphql.adapter

import app.graphql.operations.CategoryQuery

/**
 * Handles only "edges". A response missing that field gives null edges instead of an error.
 */
object ConnectionEdgesAdapter : A3.b_2<CategoryQuery.FreeArchiveEpisodes> {
  val RESPONSE_NAMES = listOf("edges")

  override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CategoryQuery.FreeArchiveEpisodes {
    var _edges: List<CategoryQuery.Onedge?>? = null
    while(true) {
      when(reader.n1(RESPONSE_NAMES)) {
        0 -> _edges = C7.t_2.b(A3.d_2.a(A3.A_2(EdgeNodeAdapter, false)), reader, customScalarAdapters) as List<CategoryQuery.Onedge?>?
        else -> break
      }
    }
    return CategoryQuery.FreeArchiveEpisodes(
      edges = _edges
    )
  }

  override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: CategoryQuery.FreeArchiveEpisodes) {
    writer.v("edges")
    C7.u_2.b(A3.d_2.a(A3.A_2(EdgeNodeAdapter, false))).a(writer, customScalarAdapters, value.edges)
  }
}
