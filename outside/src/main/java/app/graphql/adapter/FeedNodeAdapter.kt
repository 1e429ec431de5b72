package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery

/**
 * Edge holding one nullable node, handled the same way on read and write.
 */
object FeedNodeAdapter : A3.b_2<ProgramDetailQuery.ConvertingEdge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramDetailQuery.ConvertingEdge {
        var node: ProgramDetailQuery.ConvertingEpisodeNode? = null
        // Only result 0 stores node. Any other result stops reading, so an absent field gives a
        // null node.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> node = A3.d_2.a(A3.A_2(GuestListAdapter, true)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgramDetailQuery.ConvertingEdge(node = node,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramDetailQuery.ConvertingEdge) {
        writer.v("node")
        A3.d_2.a(A3.A_2(GuestListAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
