package app.graphql.adapter

import A3.A_2
import A3.b_2
import A3.d_2
import A3.o_2
import E3.e_2
import E3.f_2
import E3.h_2
import app.graphql.operations.FavoriteEpisodeListQuery
import df.J_2

/**
 * endedEpisodes and viewer are required. onAirEpisodes and scheduledEpisodes may be null.
 */
object ShowEpisodesAdapter : b_2<FavoriteEpisodeListQuery.Data> {
    val responseNames = listOf("onAirEpisodes", "scheduledEpisodes", "endedEpisodes", "viewer")
    override fun b(reader: e_2, customScalarAdapters: o_2): FavoriteEpisodeListQuery.Data {
        var onAirEpisodes: FavoriteEpisodeListQuery.OnAirEpisodes? = null
        var scheduledEpisodes: FavoriteEpisodeListQuery.ScheduledEpisodes? = null
        var endedEpisodes: FavoriteEpisodeListQuery.EndedEpisodes? = null
        var viewer: FavoriteEpisodeListQuery.Viewer2? = null
        loop@ while (true) {
            when (reader.n1(responseNames)) {
                0 -> onAirEpisodes = d_2.a(A_2(SlotEdgesAdapter, false)).b(reader, customScalarAdapters)
                1 -> scheduledEpisodes = d_2.a(A_2(FavoriteScheduledEpisodesAdapter, false)).b(reader, customScalarAdapters)
                // This is read without the d_2.a wrapping used for the two fields above.
                2 -> endedEpisodes = A_2(ConnectionAdapter2, false).b(reader, customScalarAdapters)
                // This is built with true, where the other fields here pass false.
                3 -> viewer = A_2(FavoriteViewerAdapter, true).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws when endedEpisodes or viewer never arrived. The first two may stay null.
        return FavoriteEpisodeListQuery.Data(onAirEpisodes, scheduledEpisodes, endedEpisodes!!, viewer!!,)
    }

    override fun a(writer: f_2, customScalarAdapters: o_2, value: FavoriteEpisodeListQuery.Data,) {
        writer.v("onAirEpisodes",)
        d_2.a(A_2(SlotEdgesAdapter, false)).a(writer, customScalarAdapters, value.onAirEpisodes,)
        writer.v("scheduledEpisodes",)
        d_2.a(A_2(FavoriteScheduledEpisodesAdapter, false)).a(writer, customScalarAdapters, value.scheduledEpisodes,)
        writer.v("endedEpisodes",)
        val endedEpisodesAdapter: b_2<FavoriteEpisodeListQuery.EndedEpisodes> = ConnectionAdapter2
        // ConnectionAdapter2 writes only the inner fields, so c() and b() are called here around
        // it, as the viewer branch below does.
        writer.c()
        endedEpisodesAdapter.a(writer, customScalarAdapters, value.endedEpisodes,)
        writer.b()
        writer.v("viewer",)
        val viewerAdapter: b_2<FavoriteEpisodeListQuery.Viewer2> = FavoriteViewerAdapter
        // Buffer the object into a map first unless the writer already is a map writer
        if (writer !is h_2) {
            val bufferWriter = h_2()
            bufferWriter.c()
            viewerAdapter.a(bufferWriter, customScalarAdapters, value.viewer,)
            bufferWriter.b()
            // e() is forced non-null once the buffer has been closed by b(). Its result is then
            // handed to J_2.r with the outer writer.
            val buffered = bufferWriter.e()!!
            J_2.r(writer, buffered)
        } else {
            writer.c()
            viewerAdapter.a(writer, customScalarAdapters, value.viewer,)
            writer.b()
        }
    }
}
