package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import app.graphql.core.ListFieldReader
import app.graphql.core.ListFieldWriter
import app.graphql.operations.TopPageQuery

/**
 * Handles the OnAirEpisodes wrapper, whose only field is edges.
 */
object EdgesAdapter4 : b_2<TopPageQuery.OnAirEpisodes> {
    val RESPONSE_NAMES = listOf("edges")

    override fun a(writer: f_2, ca: o_2, value: TopPageQuery.OnAirEpisodes) {
        writer.v("edges")
        ListFieldWriter.forAdapter(d_2.a(A_2(NodeEdgeAdapter, false)))
            .a(writer, ca, value.edges)
    }

    override fun b(reader: e_2, ca: o_2): TopPageQuery.OnAirEpisodes {
        var edges: List<TopPageQuery.NodeEdge?>? = null
        while (true) {
            when (reader.n1(RESPONSE_NAMES)) {
                // Both the list and its entries may be null, matching List<NodeEdge?>?.
                0 -> edges = ListFieldReader.read(d_2.a(A_2(NodeEdgeAdapter, false)), reader, ca)
                else -> break
            }
        }
        // There is no !! here, so if edges never appears the result holds null instead of failing.
        return TopPageQuery.OnAirEpisodes(
            edges
        )
    }
}
