/*
 * Defines the single top-page GraphQL query for the Apollo runtime: its id, its name, its full
 * document text and the nested data classes that hold one response. Parsing the JSON result into
 * Data is handed to HomeDataAdapter. The query takes no variables, so every instance is
 * interchangeable, and equals and hashCode reflect this. The nested classes mirror the selection
 * tree, and each aliased list gets its own Edge, Node, Teacher and Program types even where their
 * shapes match. A change to one selection in the document must therefore be matched in its own
 * types and in the adapter.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.CategoryFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.LiveStreamingFields
import app.fragments.ProgramFields
import app.fragments.SpecialShopOrderFields
import app.fragments.TeacherFields
import app.fragments.UserFields
import app.graphql.adapter.HomeDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.time.OffsetDateTime

class TopPageQuery : Query<TopPageQuery.Data> {
    override fun id() = "caf50282ec4ec450739daa95711f2add6e965b92b93394de909efc73de534b26"

    override fun name() = "TopPage"

    /**
     * One string holds the operation and the eight fragments it spreads. The four episodes
     * selections differ only by alias and filters: onAirEpisodes is ON_AIR, latest start first, at
     * most 4; scheduledEpisodes is SCHEDULED, soonest start first, at most 2;
     * convertingArchiveEpisodes and freeArchiveEpisodes are ENDED with a CONVERTING or FREE
     * archive, at most 4 each. Only the on-air list asks for previewStreamingUrl, and only the
     * scheduled list asks for episodeGuests, aliased as guests.
     */
    override fun document(): String = "query TopPage { viewer { __typename ...userFields } cart { __typename ... on SpecialShopOrder { __typename ...specialShopOrderFields } } categories(orderBy: { orderDirection: ASC categoryOrderField: SORT_NO } ) { edges { node { __typename ...categoryFields } } } onAirEpisodes: episodes(liveStatus: ON_AIR, orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , first: 4) { edges { node { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } liveStreamings { __typename ...liveStreamingFields previewStreamingUrl } } } } scheduledEpisodes: episodes(liveStatus: SCHEDULED, orderBy: { orderDirection: ASC episodeOrderField: STARTS_AT } , first: 2) { edges { node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields } } } } convertingArchiveEpisodes: episodes(archiveKind: CONVERTING, liveStatus: ENDED, orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , first: 4) { edges { node { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } } } } freeArchiveEpisodes: episodes(archiveKind: FREE, liveStatus: ENDED, orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , first: 4) { edges { node { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } liveStreamings { __typename ...liveStreamingFields } } } } liveCafeLotteries(lotteryKind: NORMAL, lotteryStatus: OPEN, orderBy: { orderDirection: DESC liveCafeLotteryOrderField: STARTS_AT } ) { edges { node { id url viewerHasEntry startsAt endsAt episode { __typename ...episodeFields teachers { __typename ...teacherFields } program { __typename ...programFields } } } } } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }  fragment specialShopOrderFields on SpecialShopOrder { id totalPrice totalQuantity subtotalPrice postage }  fragment categoryFields on Category { id name sortNo }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  fragment liveStreamingFields on LiveStreaming { id streamingType streamingUrl }  fragment episodeGuestFields on EpisodeGuest { id name }"


    override fun rootField(): CompiledField = CompiledOperation.root("Query")
    /**
     * obj() wraps HomeDataAdapter in Apollo's object adapter form for the operation's data.
     */
    override fun adapter(): Adapter<Data> = HomeDataAdapter.obj()

    /**
     * Writes nothing, since the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // no variable
    }

    /**
     * Equality is by class alone: with no variables, any two TopPageQuery instances describe the
     * same request and compare equal.
     */
    override fun equals(other: Any?) = other != null && this::class == other::class

    /**
     * Hashes only the class, so instances that are equal under equals share a hash.
     */
    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Root of one response. Of its eight fields only cart may be null, so the adapter must supply
     * the other seven.
     */
    data class Data(
        val viewer: Viewer,
        val cart: Cart?,
        val categories: Categories,
        val onAirEpisodes: OnAirEpisodes,
        val scheduledEpisodes: ScheduledEpisodes,
        val convertingArchiveEpisodes: ConvertingArchiveEpisodes,
        val freeArchiveEpisodes: FreeArchiveEpisodes,
        val liveCafeLotteries: LiveCafeLotteries
    ) : Query.Data

    data class Viewer(
        val __typename: String,
        val userFields: UserFields
    )

    /**
     * The document selects cart fields only when the cart is a SpecialShopOrder, and those fields
     * are held in onSpecialShopOrder.
     */
    data class Cart(
        val __typename: String,
        val onSpecialShopOrder: OnSpecialShopOrder
    )

    /**
     * Each connection wrapper has a nullable edges list, and each edge has a nullable node, so
     * readers must skip null edges and null nodes. An absent list is distinct from an empty one.
     */
    data class Categories(
        val edges: List<Edge>?
    )

    /**
     * The numbered Edge and Node types follow the alias order in the document: 1 is on-air, 2 is
     * scheduled, 3 is converting, 4 is free archive and 5 is lotteries.
     */
    data class OnAirEpisodes(
        val edges: List<Edge1>?
    )

    data class ScheduledEpisodes(
        val edges: List<Edge2>?
    )

    data class ConvertingArchiveEpisodes(
        val edges: List<Edge3>?
    )

    data class FreeArchiveEpisodes(
        val edges: List<Edge4>?
    )

    data class LiveCafeLotteries(
        val edges: List<Edge5>?
    )

    data class OnSpecialShopOrder(
        val __typename: String,
        val specialShopOrderFields: SpecialShopOrderFields
    )

    data class Edge(
        val node: Node?
    )
    data class Edge1(
        val node: Node1?
    )
    data class Edge2(
        val node: Node2?
    )
    data class Edge3(
        val node: Node3?
    )
    data class Edge4(
        val node: Node4?
    )
    data class Edge5(
        val node: Node5?
    )

    data class Node(
        val __typename: String,
        val categoryFields: CategoryFields
    )

    /**
     * The fragment's scalars sit in episodeFields, and the per-episode lists sit beside it.
     * liveStreamings uses LiveStreaming, the only streaming type carrying previewStreamingUrl.
     */
    data class Node1(
        val __typename: String,
        val teachers: List<Teacher>,
        val program: Program,
        val liveStreamings: List<LiveStreaming>,
        val episodeFields: EpisodeFields
    )

    /**
     * Scheduled episodes add guests, aliased from episodeGuests, and have no streamings.
     */
    data class Node2(
        val __typename: String,
        val guests: List<Guest>,
        val teachers: List<Teacher1>,
        val program: Program1,
        val episodeFields: EpisodeFields
    )

    data class Node3(
        val __typename: String,
        val teachers: List<Teacher2>,
        val program: Program2,
        val episodeFields: EpisodeFields
    )

    data class Node4(
        val __typename: String,
        val teachers: List<Teacher3>,
        val program: Program3,
        val liveStreamings: List<LiveStreaming1>,
        val episodeFields: EpisodeFields
    )

    /**
     * A lottery node selects its scalars directly rather than through a fragment. Because startsAt
     * and endsAt are typed OffsetDateTime, the adapter must turn the server's date-time values
     * into that type.
     */
    data class Node5(
        val id: String,
        val url: String,
        val viewerHasEntry: Boolean,
        val startsAt: OffsetDateTime,
        val endsAt: OffsetDateTime,
        val episode: Episode
    )

    /**
     * Teacher through Teacher4 and Program through Program4 share one shape but are separate
     * types, one per selection, so a value from one list cannot be used as another's without
     * copying it.
     */
    data class Teacher(
        val __typename: String,
        val teacherFields: TeacherFields
    )

    data class Program(
        val __typename: String,
        val programFields: ProgramFields
    )

    data class LiveStreaming(
        val __typename: String,
        val previewStreamingUrl: String?,
        val liveStreamingFields: LiveStreamingFields
    )

    data class Guest(
        val __typename: String,
        val episodeGuestFields: EpisodeGuestFields
    )

    data class Teacher1(
        val __typename: String,
        val teacherFields: TeacherFields
    )

    data class Program1(
        val __typename: String,
        val programFields: ProgramFields
    )

    data class Teacher2(
        val __typename: String,
        val teacherFields: TeacherFields
    )

    data class Program2(
        val __typename: String,
        val programFields: ProgramFields
    )

    data class Teacher3(
        val __typename: String,
        val teacherFields: TeacherFields
    )

    data class Program3(
        val __typename: String,
        val programFields: ProgramFields
    )

    /**
     * The free-archive variant has no previewStreamingUrl, because that list does not select it.
     */
    data class LiveStreaming1(
        val __typename: String,
        val liveStreamingFields: LiveStreamingFields
    )

    /**
     * Teacher4 and Program4 belong only to the episode attached to a lottery.
     */
    data class Teacher4(
        val __typename: String,
        val teacherFields: TeacherFields
    )

    data class Program4(
        val __typename: String,
        val programFields: ProgramFields
    )

    /**
     * The episode linked to a lottery is non-null, unlike list nodes, and carries no
     * liveStreamings.
     */
    data class Episode(
        val __typename: String,
        val teachers: List<Teacher4>,
        val program: Program4,
        val episodeFields: EpisodeFields
    )
}
