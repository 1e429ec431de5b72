package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.graphql.operations.FavoriteEpisodeListQuery

/**
 * The edge holds one node, and that node may be null.
 */
object NodeAdapter : b_2<FavoriteEpisodeListQuery.Edge1> {
    val RESPONSE_NAMES = listOf("node")

    override fun b(reader: e_2, customScalarAdapters: o_2): FavoriteEpisodeListQuery.Edge1 {
        var node: FavoriteEpisodeListQuery.Node1? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                // The node adapter is built with true, and the write below builds the same one.
                0 -> node = d_2.a(A_2(ScheduleAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // node stays null when the response omits it, and no exception is raised.
        return FavoriteEpisodeListQuery.Edge1(
            node = node
        )
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: FavoriteEpisodeListQuery.Edge1) {
        writer.v("node")
        d_2.a(A_2(ScheduleAdapter, true)).a(writer, customScalarAdapters, value.node)
    }
}
