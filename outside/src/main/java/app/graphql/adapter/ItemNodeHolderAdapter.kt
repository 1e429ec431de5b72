package app.graphql.adapter

import app.graphql.operations.SearchProgramsQuery

/**
 * Edge of SearchProgramsQuery, where node may be null in both directions.
 */
object ItemNodeHolderAdapter : A3.b_2<SearchProgramsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): SearchProgramsQuery.Edge {
        var node: SearchProgramsQuery.Node? = null
        // Only result 0 stores node. Any other result stops reading, so an absent field gives
        // null.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> node = A3.d_2.a(A3.A_2(CourseFragmentAdapter, true)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SearchProgramsQuery.Edge(node = node,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: SearchProgramsQuery.Edge) {
        writer.v("node")
        A3.d_2.a(A3.A_2(CourseFragmentAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
