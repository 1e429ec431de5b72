package app.graphql.adapter

import app.graphql.operations.ReclipArchiveStreamingMutation

/**
 * Top-level data of the mutation. reclipArchiveStreaming is nullable and is wrapped with A3.A_2
 * using false, unlike the true passed elsewhere here.
 */
object ArchiveStreamingAdapter : A3.b_2<ReclipArchiveStreamingMutation.Data> {

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: ReclipArchiveStreamingMutation.Data) {
        writer.v("reclipArchiveStreaming")
        A3.d_2.a(A3.A_2(EpisodeClipAdapter, false)).a(writer, customScalarAdapters, value.reclipArchiveStreaming)
    }

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): ReclipArchiveStreamingMutation.Data {
        var reclipArchiveStreaming = null as? ReclipArchiveStreamingMutation.ReclipArchiveStreaming
        while(true) {
            // The first index other than 0 returns the data, so an absent field leaves the result
            // null.
            reclipArchiveStreaming = when(reader.n1(RESPONSE_NAMES)) {
                0 -> A3.d_2.a(A3.A_2(EpisodeClipAdapter, false)).b(reader, customScalarAdapters) as ReclipArchiveStreamingMutation.ReclipArchiveStreaming?
                else -> return ReclipArchiveStreamingMutation.Data(
                    reclipArchiveStreaming = reclipArchiveStreaming
                )
            }
        }
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("reclipArchiveStreaming")
}
