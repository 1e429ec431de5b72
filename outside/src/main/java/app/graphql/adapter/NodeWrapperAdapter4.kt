package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery

/**
 * Edge of ProgramDetailQuery with a node that may be null both ways.
 */
object NodeWrapperAdapter4 : A3.b_2<ProgramDetailQuery.EndedEdge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramDetailQuery.EndedEdge {
        var node: ProgramDetailQuery.EndedEpisodeNode? = null
        // Only result 0 reads node. Anything else ends the loop, leaving node null if the field is
        // missing.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> node = A3.d_2.a(A3.A_2(StreamingCatalogAdapter, true)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgramDetailQuery.EndedEdge(node = node,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramDetailQuery.EndedEdge) {
        writer.v("node")
        A3.d_2.a(A3.A_2(StreamingCatalogAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
