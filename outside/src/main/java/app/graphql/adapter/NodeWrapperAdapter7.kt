package app.graphql.adapter

import app.graphql.operations.ShopPageQuery.WithEpisodeEdge
import app.graphql.operations.ShopPageQuery.WithEpisodeNode

/**
 * node is optional. A response with no "node" field gives a WithEpisodeEdge with a null node
 * instead of throwing.
 */
object NodeWrapperAdapter7 : A3.b_2<WithEpisodeEdge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): WithEpisodeEdge {
        var node: WithEpisodeNode? = null
        while (reader.n1(RESPONSE_NAMES) == 0) {
            // The decoded value is cast to WithEpisodeNode?, so null passes and any other type
            // throws ClassCastException.
            node = A3.d_2.a(A3.A_2(NodeAdapter, true)).b(
                reader, customScalarAdapters
            ) as WithEpisodeNode?
        }
        return WithEpisodeEdge(node)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: WithEpisodeEdge) {
        writer.v("node")
        A3.d_2.a(A3.A_2(NodeAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
