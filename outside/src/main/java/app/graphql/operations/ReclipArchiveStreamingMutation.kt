package app.graphql.operations

import app.fragments.EpisodeClipFields
import app.graphql.adapter.ArchiveStreamingAdapter

data class ReclipArchiveStreamingMutation(val episodeClipId : String) : A3.y_2<ReclipArchiveStreamingMutation.Data> {
    // Hash identifying the operation document
    override fun c(): String = "44d13d9b8f21050fa0f519b361802e90c03f23af95811f4b194e87b7512ccecb"

    /**
     * Only the clip id is selected. The hash in c() must match this text.
     */
    override fun d(): String ="mutation ReclipArchiveStreaming(\$episodeClipId: ID!) { reclipArchiveStreaming(input: { episodeClipId: \$episodeClipId } ) { episodeClip { __typename ... on EpisodeClip { __typename ...episodeClipFields } } } }  fragment episodeClipFields on EpisodeClip { id }"

    override fun name(): String = "ReclipArchiveStreaming"

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2) {
        // episodeClipId is the only variable and is required (ID!).
        writer.v("episodeClipId")
        A3.d_2.a.a(writer, customScalarAdapters, episodeClipId)
    }

    override fun b(): A3.A_2<Data> = A3.A_2(ArchiveStreamingAdapter, false)

    /**
     * The payload may be null, but once it is present, the clip and its EpisodeClip fragment are
     * not.
     */
    data class Data(
        val reclipArchiveStreaming: ReclipArchiveStreaming?
    ) : A3.B_2.a_2

    data class ReclipArchiveStreaming(
        val episodeClip: EpisodeClip
    )

    data class EpisodeClip(
        val __typename: String,
        val onEpisodeClip: OnEpisodeClip
    )

    data class OnEpisodeClip(
        val __typename: String,
        val episodeClipFields: EpisodeClipFields
    )
}
