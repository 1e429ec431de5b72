package app.graphql.operations

import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.ProgramFields
import app.graphql.adapter.NodeWrapperAdapter10

/**
 * programId fills the required ID! variable. cursor fills the optional String variable, so the
 * first page needs no cursor.
 */
data class NextEpisodeQuery(val programId : String, val cursor : A3.D_2<String?>) : A3.G_2<NextEpisodeQuery.Data> {
    // Hash identifying the operation document
    override fun c(): String = "ff62968ef5a6131897c1b767460242b8d7286cd275064e1c1a853d6d4e726d50"

    /**
     * Only ENDED episodes are listed, newest startedAt first, after the cursor. The hash in c()
     * identifies this exact text, so the two change together.
     */
    override fun d(): String ="query NextEpisode(\$programId: ID!, \$cursor: String) { node(id: \$programId) { __typename ... on Program { __typename ...programFields episodes(orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , liveStatus: ENDED, after: \$cursor) { edges { node { __typename ...episodeFields archiveStreamings { __typename ...archiveStreamingFields } guests: episodeGuests { __typename ...episodeGuestFields } } } pageInfo { endCursor hasNextPage } } } } }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment archiveStreamingFields on ArchiveStreaming { id streamingType streamingUrl }  fragment episodeGuestFields on EpisodeGuest { id name }"

    override fun name(): String = "NextEpisode"

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2) {
        writer.v("programId")
        A3.d_2.a.a(writer, customScalarAdapters, programId)
        // The cursor is only written when a value is present
        if (cursor is A3.D_2.b_2) {
            writer.v("cursor")
            A3.d_2.b(A3.d_2.i).a(writer, customScalarAdapters, cursor)
        }
    }

    override fun b(): A3.A_2<Data> = A3.A_2(NodeWrapperAdapter10, false)

    data class Data(
        val node: Node?
    ) : A3.B_2.a_2

    /**
     * onProgram is set only when the node resolves to a Program through the inline fragment.
     */
    data class Node(
        val __typename: String,
        val onProgram: OnProgram?
    )

    data class OnProgram(
        val __typename: String,
        val episodes: Episodes,
        val programFields: ProgramFields
    )

    /**
     * Both the edge list and each edge in it may be null.
     */
    data class Episodes(
        val edges: List<Edge?>?,
        val pageInfo: PageInfo
    )

    data class Edge(
        val node: Node1?
    )

    /**
     * guests is an alias of episodeGuests in the document.
     */
    data class Node1(
        val __typename: String,
        val archiveStreamings: List<ArchiveStreaming>,
        val guests: List<Guest>,
        val episodeFields: EpisodeFields
    )

    data class ArchiveStreaming(
        val __typename: String,
        val archiveStreamingFields: ArchiveStreamingFields
    )

    data class Guest(
        val __typename: String,
        val episodeGuestFields: EpisodeGuestFields
    )

    /**
     * Pass endCursor back as cursor to get the next page while hasNextPage is true. endCursor
     * itself can be null.
     */
    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean
    )
}
