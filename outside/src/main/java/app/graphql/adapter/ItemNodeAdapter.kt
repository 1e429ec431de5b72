package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery

/**
 * Edge of ProgramDetailQuery for episode products, where node may be null when read and when
 * written.
 */
object ItemNodeAdapter : A3.b_2<ProgramDetailQuery.WithEpisodeProductEdge> {
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
    )

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ProgramDetailQuery.WithEpisodeProductEdge {
        var node: ProgramDetailQuery.WithEpisodeProductNode? = null
        // Result 0 reads node through MaximumQuantityAdapter. Any other result ends the loop,
        // leaving node null if unseen.
        loop@ while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                0 -> node = A3.d_2.a(A3.A_2(MaximumQuantityAdapter, true)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgramDetailQuery.WithEpisodeProductEdge(node = node,
        )
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ProgramDetailQuery.WithEpisodeProductEdge) {
        writer.v("node")
        A3.d_2.a(A3.A_2(MaximumQuantityAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
