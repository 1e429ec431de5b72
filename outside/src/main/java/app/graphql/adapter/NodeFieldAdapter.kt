package app.graphql.adapter

import app.graphql.operations.CategoryQuery

/**
 * Adapter for the one-field edge CategoryQuery.ConvertingArchiveEdge, where node is nullable in
 * both directions.
 */
object NodeFieldAdapter : A3.b_2<CategoryQuery.ConvertingArchiveEdge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): CategoryQuery.ConvertingArchiveEdge {
        var node: CategoryQuery.ConvertingArchiveEpisode? = null
        // Reading goes on while reader.n1 returns 0. Any other result ends the loop, and node
        // stays null if the field never appears.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> node = A3.d_2.a(A3.A_2(TeachersProgramAdapter2, true)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CategoryQuery.ConvertingArchiveEdge(node = node,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value:
            CategoryQuery.ConvertingArchiveEdge) {
        writer.v("node")
        A3.d_2.a(A3.A_2(TeachersProgramAdapter2, true)).a(writer, customScalarAdapters, value.node)
    }
}
