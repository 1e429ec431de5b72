/*
 * Defines a GraphQL query that fetches the episodes currently on air (optionally) and a
 * cursor-paged list of scheduled episodes, each with its guests, teachers and program. The Apollo
 * runtime writes the variables via serializeVariables, sends the document() text, and parses the
 * response through ScheduledEpisodesQueryResponseAdapter into the nested Data classes. The on-air
 * and scheduled branches get separate type trees of identical shape (Edge/Edge1, Node/Node1 and so
 * on). To page, pass PageInfo.endCursor back as cursor in the next query while hasNextPage is
 * true.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.ProgramFields
import app.fragments.TeacherFields
import app.graphql.adapter.ScheduledEpisodesQueryResponseAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * cursor is an Optional so that an absent cursor (first page) is distinct from an explicit null;
 * includeOnAirEpisodes defaults to true.
 */
data class ScheduledEpisodesQuery(
        val cursor: Optional<String?>,
        val includeOnAirEpisodes: Boolean = true,
) : Query<ScheduledEpisodesQuery.Data> {
  override fun id() : String = "dfbf1ef141b7165e25e0c4ddaa6c076dfd3f9e363a9018fe40f288ce4bf2b6fc"

  /**
   * ${'$'} yields a literal $, so GraphQL variable names are not read as Kotlin string templates.
   * On-air episodes sort by STARTED_AT and scheduled ones by STARTS_AT, both ascending, and only
   * the scheduled branch takes the cursor and returns pageInfo.
   */
  override fun document() : String =
      """
      query ScheduledEpisodes(${'$'}cursor: String, ${'$'}includeOnAirEpisodes: Boolean!) { onAirEpisodes: episodes(liveStatus: ON_AIR, orderBy: { orderDirection: ASC episodeOrderField: STARTED_AT } ) @include(if: ${'$'}includeOnAirEpisodes) { edges { node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields } } } } scheduledEpisodes: episodes(liveStatus: SCHEDULED, orderBy: { orderDirection: ASC episodeOrderField: STARTS_AT } , after: ${'$'}cursor) { edges { node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields } } } pageInfo { endCursor hasNextPage } } }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment episodeGuestFields on EpisodeGuest { id name }  fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }
      """.trimIndent()

  override fun name() : String = "ScheduledEpisodes"

  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  override fun adapter() : ObjectAdapter<ScheduledEpisodesQuery.Data> = ObjectAdapter(ScheduledEpisodesQueryResponseAdapter, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // An Absent cursor writes no key at all, while Optional.Present(null) writes a JSON null.
    if (cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, cursor)
    }

    // Always written, because the document declares this variable as a non-null Boolean!.
    writer.name("includeOnAirEpisodes")
    BooleanAdapter.toJson(writer, customScalarAdapters, this.includeOnAirEpisodes)
  }

  data class Data(
    val onAirEpisodes: OnAirEpisodes?,
    val scheduledEpisodes: ScheduledEpisodes,
  ) : Query.Data

  data class OnAirEpisodes(
    val edges: List<Edge>?,
  )

  /**
   * node is nullable, so callers must skip null entries in edges.
   */
  data class Edge(
    val node: Node?,
  )

  /**
   * The episode's own scalar fields live in episodeFields; __typename is selected alongside each
   * fragment spread.
   */
  data class Node(
    val __typename: String,
    val guests: List<Guest>,
    val teachers: List<Teacher>,
    val program: Program,
    val episodeFields: EpisodeFields,
  )

  data class Guest(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields,
  )

  data class Teacher(
    val __typename: String,
    val teacherFields: TeacherFields,
  )

  data class Program(
    val __typename: String,
    val programFields: ProgramFields,
  )

  data class ScheduledEpisodes(
    val edges: List<Edge1>?,
    val pageInfo: PageInfo,
  )

  data class Edge1(
    val node: Node1?,
  )

  data class Node1(
    val __typename: String,
    val guests: List<Guest1>,
    val teachers: List<Teacher1>,
    val program: Program1,
    val episodeFields: EpisodeFields,
  )

  data class Guest1(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields,
  )

  data class Teacher1(
    val __typename: String,
    val teacherFields: TeacherFields,
  )

  data class Program1(
    val __typename: String,
    val programFields: ProgramFields,
  )

  /**
   * endCursor may be null, for example on an empty page; hasNextPage is the signal to stop
   * requesting more pages.
   */
  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
  )
}
