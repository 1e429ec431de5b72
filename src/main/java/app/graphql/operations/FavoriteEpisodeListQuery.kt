/*
 * Declares an Apollo GraphQL query that fetches the viewer's subscribed episodes in three groups
 * (on air, scheduled and ended), together with the viewer's own profile. The query instance
 * carries the variables, and serializeVariables passes it to a variables adapter. The response is
 * parsed by the Data adapter into the nested Data classes below. The on-air and scheduled groups
 * are requested only when their boolean flags are true. The ended group is always requested and is
 * paged through cursor.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.ProgramFields
import app.fragments.TeacherFields
import app.fragments.UserFields
import app.graphql.adapter.FavoriteEpisodeListDataAdapter
import app.graphql.adapter.FavoriteEpisodeListVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * cursor is only used as the after argument of the ended-episodes list. A first page is fetched
 * with Optional.Absent, and the next page with Optional.Present holding the previous result's
 * endedEpisodes.pageInfo.endCursor.
 */
data class FavoriteEpisodeListQuery(
    val cursor: Optional<String>,
    val includeOnAirEpisodes: Boolean,
    val includeScheduledEpisodes: Boolean
  ) : Query<FavoriteEpisodeListQuery.Data> {
  /**
   * Returns a fixed operation identifier string for this query, independent of the variable
   * values.
   */
  override fun id(): String = "aa1f56a8412d32754d6226e9ae593c34d586ea273b6abee391da56789f1129e7"

  override fun name(): String = "FavoriteEpisodeList"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Supplies the compiled selection tree rooted at the Query type, taken from CompiledOperation
   * rather than built here.
   */
  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object for Data.
   */
  override fun adapter(): Adapter<Data> = FavoriteEpisodeListDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Writes cursor, includeOnAirEpisodes and includeScheduledEpisodes from this instance as the
    // request's variables JSON.
    FavoriteEpisodeListVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val onAirEpisodes: OnAirEpisodes?,
    val scheduledEpisodes: ScheduledEpisodes?,
    val endedEpisodes: EndedEpisodes,
    val viewer: Viewer
  ) : Query.Data

  data class OnAirEpisodes(
    val edges: List<Edge>?
  )

  data class ScheduledEpisodes(
    val edges: List<Edge1>?
  )

  /**
   * Only this group has pageInfo, because only the ended list takes a cursor.
   */
  data class EndedEpisodes(
    val edges: List<Edge2>?,
    val pageInfo: PageInfo
  )

  /**
   * Stores the response typename alongside the userFields fragment data parsed from the same JSON
   * object.
   */
  data class Viewer(
    val __typename: String,
    val userFields: UserFields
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

  /**
   * When hasNextPage is false there are no further pages to request. When it is true, endCursor is
   * the value to pass as the next cursor.
   */
  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean
  )

  /**
   * Node, Node1 and Node2 are separate types for the three lists, although their shared fields
   * match. Each list's edges and nodes may be null individually.
   */
  data class Node(
    val __typename: String,
    val hasSpecialTime: Boolean,
    val guests: List<Guest>,
    val teachers: List<Teacher>,
    val program: Program,
    val episodeFields: EpisodeFields
  )

  data class Node1(
    val __typename: String,
    val hasSpecialTime: Boolean,
    val guests: List<Guest1>,
    val teachers: List<Teacher1>,
    val program: Program1,
    val episodeFields: EpisodeFields
  )

  /**
   * Only the ended list selects hasArchive at node level, in addition to the copy inside
   * episodeFields.
   */
  data class Node2(
    val __typename: String,
    val hasArchive: Boolean,
    val hasSpecialTime: Boolean,
    val guests: List<Guest2>,
    val teachers: List<Teacher2>,
    val program: Program2,
    val episodeFields: EpisodeFields
  )

  data class Guest(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields
  )

  data class Teacher(
    val __typename: String,
    val teacherFields: TeacherFields
  )

  data class Program(
    val __typename: String,
    val programFields: ProgramFields
  )

  data class Guest1(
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

  data class Guest2(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields
  )

  data class Teacher2(
    val __typename: String,
    val teacherFields: TeacherFields
  )

  data class Program2(
    val __typename: String,
    val programFields: ProgramFields
  )

  /**
   * The query text below and the Data classes must stay in step. A field added to or removed from
   * the text also needs matching Data and adapter changes, or parsing will not line up.
   */
  companion object {
    // Holds the full query plus every fragment it spreads, with the three episodes fields aliased
    // so that each list gets its own liveStatus, ordering and flag.
    private const val OPERATION_DOCUMENT: String =
        "query FavoriteEpisodeList(${'$'}cursor: String, ${'$'}includeOnAirEpisodes: Boolean!, ${'$'}includeScheduledEpisodes: Boolean!) { onAirEpisodes: episodes(liveStatus: ON_AIR, orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , viewerHasSubscribed: true) @include(if: ${'$'}includeOnAirEpisodes) { edges { node { __typename ...episodeFields hasSpecialTime guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields } } } } scheduledEpisodes: episodes(liveStatus: SCHEDULED, orderBy: { orderDirection: ASC episodeOrderField: STARTS_AT } , viewerHasSubscribed: true) @include(if: ${'$'}includeScheduledEpisodes) { edges { node { __typename ...episodeFields hasSpecialTime guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields } } } } endedEpisodes: episodes(liveStatus: ENDED, orderBy: { orderDirection: DESC episodeOrderField: STARTS_AT } , viewerHasSubscribed: true, after: ${'$'}cursor) { edges { node { __typename ...episodeFields hasArchive hasSpecialTime guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields } } } pageInfo { endCursor hasNextPage } } viewer { __typename ...userFields } }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment episodeGuestFields on EpisodeGuest { id name }  fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }"
  }
}
