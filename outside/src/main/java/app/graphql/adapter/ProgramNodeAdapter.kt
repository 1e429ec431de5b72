package app.graphql.adapter

import app.graphql.operations.TopPageQuery

/**
 * Edge of TopPageQuery whose node may be null when read and when written.
 */
object ProgramNodeAdapter : A3.b_2<TopPageQuery.CategoryEdge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): TopPageQuery.CategoryEdge {
        var node: TopPageQuery.CategoryNode? = null
        // Result 0 reads node. Any other result ends the loop with node left null if unseen.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> node = A3.d_2.a(A3.A_2(TypedRefAdapter, true)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return TopPageQuery.CategoryEdge(node = node,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: TopPageQuery.CategoryEdge) {
        writer.v("node")
        A3.d_2.a(A3.A_2(TypedRefAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
