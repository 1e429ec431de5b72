package app.graphql.adapter

import app.graphql.json.ListFieldReader
import app.graphql.json.ListFieldWriter
import app.graphql.operations.CategoryQuery

/**
 * edges may be null and may hold null entries. pageInfo is required.
 */
object PageEdgesAdapter : A3.b_2<CategoryQuery.EndedArchivePrograms> {
    val RESPONSE_NAMES: List<String> = listOf(
        "edges",
        "pageInfo",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CategoryQuery.EndedArchivePrograms {
        var edges: List<CategoryQuery.CursorNode?>? = null
        var pageInfo: CategoryQuery.PageInfoWithCursor? = null
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                // The declared type allows both a null list and null entries in it.
                0 -> edges = ListFieldReader.read(A3.d_2.a(A3.A_2(CursorNodeAdapter, false)), reader, customScalarAdapters)
                1 -> pageInfo = A3.A_2(PageInfoAdapter7, false).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // pageInfo!! throws NullPointerException when the response has no pageInfo. A missing
        // edges field just gives null.
        return CategoryQuery.EndedArchivePrograms(edges = edges, pageInfo = pageInfo!!,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: CategoryQuery.EndedArchivePrograms) {
        writer.v("edges")
        ListFieldWriter.write(A3.d_2.a(A3.A_2(CursorNodeAdapter, false))).a(writer, customScalarAdapters, value.edges)
        writer.v("pageInfo")
        // pageInfo is written between writer.c() and writer.b(), the same pairing used around
        // object values elsewhere.
        writer.c()
        PageInfoAdapter7.a(writer, customScalarAdapters, value.pageInfo)
        writer.b()
    }
}
