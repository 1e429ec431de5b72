package app.graphql.adapter

import app.graphql.operations.EpisodeDetailQuery.Edge
import app.graphql.operations.EpisodeDetailQuery.Episodes
import app.graphql.operations.EpisodeDetailQuery.PageInfo

object PagedEdgesAdapter2 : A3.b_2<Episodes> {

  val FIELD_NAMES = listOf(
    "edges",
    "pageInfo",
  )

  override fun b(
    reader: E3.e_2,
    customScalarAdapters: A3.o_2,
  ): Episodes {
    var edges: List<Edge?>? = null
    var pageInfo: PageInfo? = null

    loop@ while(true) {
      when(reader.n1(FIELD_NAMES)) {
        // edges may end up null, and the list may hold null entries.
        0 -> edges = ListFieldReader.read(
          A3.d_2.a(A3.A_2(EdgeNodeAdapter2, false)),
          reader, customScalarAdapters)

        1 -> pageInfo = A3.A_2(MyListPageInfoAdapter, false)
          .b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // edges stays null if absent, but pageInfo!! throws when "pageInfo" never appeared.
    return Episodes(
      edges,
      pageInfo!!,
    )
  }

  override fun a(
    writer: E3.f_2,
    customScalarAdapters: A3.o_2,
    value: Episodes,
  ) {
    writer.v("edges")
    ListFieldWriter.wrap(A3.d_2.a(A3.A_2(EdgeNodeAdapter2, false)))
      .a(writer, customScalarAdapters, value.edges)
    writer.v("pageInfo")
    // pageInfo is written directly between c() and b(), without the writer-type check the other
    // adapters use for object fields.
    writer.c()
    MyListPageInfoAdapter.a(writer, customScalarAdapters, value.pageInfo)
    writer.b()
  }
}
