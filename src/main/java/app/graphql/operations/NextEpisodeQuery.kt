/*
 * Requests one page of a program's ended episodes, newest first, along with the program's own
 * fields. The query resolves programId through node(id:) and narrows it to Program, and the nested
 * data classes mirror that response from Data down to each episode's archive streamings and
 * guests. To page, a caller sends the endCursor from one response's PageInfo as the next query's
 * cursor.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.ProgramFields
import app.graphql.adapter.NodeWrapperAdapter10

/**
 * cursor is Optional, so the first request can leave it out with Optional.Absent and later ones
 * can pass the previous page's endCursor.
 */
data class NextEpisodeQuery(val programId : String, val cursor : Optional<String?>) : Query<NextEpisodeQuery.Data> {
    // Hash identifying the operation document
    override fun id(): String = "ff62968ef5a6131897c1b767460242b8d7286cd275064e1c1a853d6d4e726d50"

    /**
     * The fragments appended after the operation must keep the names used by the spreads. The
     * episodeGuests field is aliased to guests, which is why Node1 names its list guests.
     */
    override fun document(): String ="query NextEpisode(\$programId: ID!, \$cursor: String) { node(id: \$programId) { __typename ... on Program { __typename ...programFields episodes(orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , liveStatus: ENDED, after: \$cursor) { edges { node { __typename ...episodeFields archiveStreamings { __typename ...archiveStreamingFields } guests: episodeGuests { __typename ...episodeGuestFields } } } pageInfo { endCursor hasNextPage } } } } }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment archiveStreamingFields on ArchiveStreaming { id streamingType streamingUrl }  fragment episodeGuestFields on EpisodeGuest { id name }"

    override fun name(): String = "NextEpisode"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("programId")
        StringAdapter.toJson(writer, customScalarAdapters, programId)
        // The cursor is only written when a value is present
        if (cursor is Optional.Present) {
            writer.name("cursor")
            // present() unwraps the Optional.Present, so Present(null) is written as an explicit
            // JSON null rather than being left out.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, cursor)
        }
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Query")

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(NodeWrapperAdapter10, false)

    data class Data(
        val node: Node?
    ) : Query.Data

    /**
     * onProgram is nullable because node(id:) can resolve to a type other than Program, and then
     * the inline fragment selects nothing.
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

    data class Episodes(
        val edges: List<Edge?>?,
        val pageInfo: PageInfo
    )

    data class Edge(
        val node: Node1?
    )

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
     * endCursor is nullable, so it is only worth sending back as the next cursor while hasNextPage
     * is true.
     */
    data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean
    )
}
