package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import C7.t_2
import C7.u_2
import E3.e_2
import E3.f_2
import app.graphql.operations.ProgramDetailQuery

object EdgesAdapter9 : b_2<ProgramDetailQuery.ScheduledEpisodes> {
    val RESPONSE_NAMES = listOf("edges")
    override fun b(reader: e_2, customScalarAdapters: o_2): ProgramDetailQuery.ScheduledEpisodes {
        var edges: List<ProgramDetailQuery.Edge?>? = null
        // Stops at the first name other than "edges", so edges stays null when the field is
        // absent.
        while (reader.n1(RESPONSE_NAMES) == 0) {
            edges = t_2.b(d_2.a(A_2(NodeEdgeAdapter2, false)), reader, customScalarAdapters) as List<ProgramDetailQuery.Edge?>?
        }
        // The list may be null, and so may each edge in it.
        return ProgramDetailQuery.ScheduledEpisodes(edges = edges)
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: ProgramDetailQuery.ScheduledEpisodes) {
        writer.v("edges")
        u_2.b(d_2.a(A_2(NodeEdgeAdapter2, false))).a(writer, customScalarAdapters, value.edges)
    }

}
