package app.graphql.adapter

import app.graphql.operations.ClipArchiveStreamingMutation

object EpisodeProgressAdapter : A3.b_2<ClipArchiveStreamingMutation> {
    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ClipArchiveStreamingMutation {
        throw NotImplementedError()
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ClipArchiveStreamingMutation) {
        // Delegates so that writeEpisodeProgress can also be called directly and give the same
        // output.
        writeEpisodeProgress(writer, customScalarAdapters, value)
    }

    /**
     * episodeId, duration and offset are always written, in this order. duration and offset share
     * the adapter A3.d_2.c.
     */
    fun writeEpisodeProgress(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ClipArchiveStreamingMutation) {
        writer.v("episodeId")
        A3.d_2.a.a(writer, customScalarAdapters, value.episodeId)

        writer.v("duration")
        A3.d_2.c.a(writer, customScalarAdapters, value.duration)

        writer.v("offset")
        A3.d_2.c.a(writer, customScalarAdapters, value.offset)

        // Only written when the optional value is present
        if (value.specialTimeConstraintAgreement is A3.D_2.b_2) {
            writer.v("specialTimeConstraintAgreement")
            A3.d_2.b(A3.d_2.l_2)
                .a(writer, customScalarAdapters, value.specialTimeConstraintAgreement)
        }
    }
}
