/*
 * Defines an Apollo GraphQL query that loads the viewer, the viewer's cart and one program node in
 * a single request. ProgramDetailQuery holds the four variables, which ProgramVariablesAdapter
 * writes out. The response is read through the adapter from adapter() into the nested Data
 * classes. Each aliased episodes or specialShopProducts selection in the document maps to its own
 * connection class with its own numbered Edge and Node types. Only endedEpisodes is paged: cursor
 * feeds its after argument, and PageInfo returns the cursor for the next page.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.ProgramFields
import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopProductFields
import app.fragments.SpecialVideoFields
import app.fragments.TeacherFields
import app.fragments.UserFields
import app.graphql.adapter.ProgramVariablesAdapter
import app.graphql.adapter.ViewerCartNodeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ProgramDetailQuery(
  val programId: String,
  val cursor: Optional<String?>,
  val includeOnAirEpisodes: Boolean,
  val includeScheduledEpisodes: Boolean
) : Query<ProgramDetailQuery.Data> {
  /**
   * Passes this instance to ProgramVariablesAdapter, which writes each of the four properties as a
   * JSON variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProgramVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Supplies the compiled root field for the "Query" type, which Apollo uses to walk the
   * selections in the response.
   */
  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  /**
   * obj() wraps the object adapter, so the whole response object maps to Data in a single parse.
   */
  override fun adapter(): Adapter<Data> = ViewerCartNodeAdapter.obj()

  /**
   * Returned as the operation id, which Apollo can send instead of the full document text, so it
   * has to stay paired with the document below.
   */
  override fun id(): String =
      "64f8a2f2a5eaa602684d2f97d31df65b232c95aa3dd1a45f87c8bebaa3ed9c2a"

  /**
   * Must equal the operation name declared in document(), which is ProgramDetail.
   */
  override fun name(): String = "ProgramDetail"

  /**
   * The on-air, scheduled and converting selections are sorted descending by STARTS_AT, while the
   * ended selection is sorted by STARTED_AT and returns 30 edges after $cursor. Converting
   * episodes are the ENDED ones whose archiveKind is CONVERTING. Both product lists take
   * OPEN_AND_WITHIN_ONE_WEEK_CLOSED items and differ by saleType. Every fragment that is used is
   * appended after the operation.
   */
  override fun document(): String =
      "query ProgramDetail(\$programId: ID!, \$cursor: String, \$includeOnAirEpisodes: Boolean!, \$includeScheduledEpisodes: Boolean!) { viewer { __typename ...userFields } cart { __typename ... on SpecialShopOrder { __typename ...specialShopOrderFields orderItems { product { __typename ... on SpecialShopProduct { id name } } quantity } } } " +
      "node(id: \$programId) { __typename ... on Program { __typename ...programFields teachers { __typename ...teacherFields } " +
      "onAirEpisodes: episodes(orderBy: { orderDirection: DESC episodeOrderField: STARTS_AT } , liveStatus: ON_AIR) @include(if: \$includeOnAirEpisodes) { edges { node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } } } } " +
      "scheduledEpisodes: episodes(orderBy: { orderDirection: DESC episodeOrderField: STARTS_AT } , liveStatus: SCHEDULED) @include(if: \$includeScheduledEpisodes) { edges { node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } } } } " +
      "convertingEpisodes: episodes(orderBy: { orderDirection: DESC episodeOrderField: STARTS_AT } , liveStatus: ENDED, archiveKind: CONVERTING) { edges { node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } } } } " +
      "endedEpisodes: episodes(orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , liveStatus: ENDED, first: 30, after: \$cursor) { edges { node { __typename ...episodeFields archiveStreamings { __typename ...archiveStreamingFields } guests: episodeGuests { __typename ...episodeGuestFields } specialVideos { __typename ...specialVideoFields } } } pageInfo { endCursor hasNextPage } } " +
      "withEpisodeProducts: specialShopProducts(publicationStatus: OPEN_AND_WITHIN_ONE_WEEK_CLOSED, saleType: WITH_EPISODE) { edges { node { __typename ...specialShopProductFields maximumQuantity } } } " +
      "recipeCardProducts: specialShopProducts(publicationStatus: OPEN_AND_WITHIN_ONE_WEEK_CLOSED, saleType: RECIPE_CARD) { edges { node { __typename ...specialShopProductFields maximumQuantity preferredImageUrl } } } } } }  " +
      "fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }  " +
      "fragment specialShopOrderFields on SpecialShopOrder { id totalPrice totalQuantity subtotalPrice postage }  " +
      "fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  " +
      "fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }  " +
      "fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  " +
      "fragment episodeGuestFields on EpisodeGuest { id name }  " +
      "fragment archiveStreamingFields on ArchiveStreaming { id streamingType streamingUrl }  " +
      "fragment specialVideoFields on SpecialVideo { id streamingUrl thumbnailUrl publishesAt }  " +
      "fragment baseSpecialShopProductFields on SpecialShopProduct { id name summary description postage price publicationStatus gmBenefits gmBenefitsDescription storageType shipping warning }  " +
      "fragment specialShopProductFields on SpecialShopProduct { __typename ...baseSpecialShopProductFields images { id imageUrl(geometry: {  } , format: JPG) } openedAt closedAt }"

  /**
   * Response root: viewer is always present, while cart and node may be null.
   */
  data class Data(
    val viewer: Viewer,
    val cart: Cart?,
    val node: Node?
  ) : Query.Data

  /**
   * The viewer's user data, read through the shared userFields fragment.
   */
  data class Viewer(
    val __typename: String,
    val userFields: UserFields
  )

  /**
   * Cart contents, reached through the SpecialShopOrder inline fragment.
   */
  data class Cart(
    val __typename: String,
    val onSpecialShopOrder: OnSpecialShopOrder
  )

  /**
   * Order totals come from the fragment, and line items come from orderItems.
   */
  data class OnSpecialShopOrder(
    val __typename: String,
    val orderItems: List<OrderItem>,
    val specialShopOrderFields: SpecialShopOrderFields
  )

  /**
   * One cart line, holding the product and how many units of it were ordered.
   */
  data class OrderItem(
    val product: Product,
    /**
     * 注文量として使用する、購入する商品の数を表します。
     */
    val quantity: Int
  )

  /**
   * The node with id programId. onProgram is null when that node is not a Program.
   */
  data class Node(
    val __typename: String,
    val onProgram: OnProgram?
  )

  data class OnProgram(
    val __typename: String,
    val teachers: List<Teacher>,
    val onAirEpisodes: OnAirEpisodes?,
    val scheduledEpisodes: ScheduledEpisodes?,
    val convertingEpisodes: ConvertingEpisodes,
    val endedEpisodes: EndedEpisodes,
    val withEpisodeProducts: WithEpisodeProducts,
    val recipeCardProducts: RecipeCardProducts,
    val programFields: ProgramFields
  )

  /**
   * A connection on the ON_AIR episodes on this program.
   */
  data class OnAirEpisodes(
    /**
     * A list of edges.
     */
    val edges: List<Edge>?
  )

  /**
   * A connection on the SCHEDULED episodes on this program.
   */
  data class ScheduledEpisodes(
    /**
     * A list of edges.
     */
    val edges: List<Edge1>?
  )

  /**
   * A connection on the CONVERTING episodes on this program.
   */
  data class ConvertingEpisodes(
    /**
     * A list of edges.
     */
    val edges: List<Edge2>?
  )

  /**
   * A connection on the ENDED episodes on this program.
   */
  data class EndedEpisodes(
    /**
     * A list of edges.
     */
    val edges: List<Edge3>?,
    /**
     * Information to aid in pagination.
     */
    val pageInfo: PageInfo
  )

  /**
   * A connection on special shop products with episode saleType in this
   * program.
   */
  data class WithEpisodeProducts(
    /**
     * A list of edges.
     */
    val edges: List<Edge4>?
  )

  /**
   * A connection on special shop products with recipe card saleType in
   * this program.
   */
  data class RecipeCardProducts(
    /**
     * A list of edges.
     */
    val edges: List<Edge5>?
  )

  /**
   * A teacher of the program, read through teacherFields.
   */
  data class Teacher(
    val __typename: String,
    val teacherFields: TeacherFields
  )

  /**
   * The Edge/Node numbering pairs by selection: Edge→Node1 on-air, Edge1→Node2 scheduled,
   * Edge2→Node3 converting, Edge3→Node4 ended, Edge4→Node5 with-episode products, Edge5→Node6
   * recipe cards.
   */
  data class Edge(
    /**
     * The item at the end of the edge.
     */
    val node: Node1?
  )

  /**
   * An on-air episode with its guests, taken from the aliased episodeGuests field.
   */
  data class Node1(
    val __typename: String,
    val guests: List<Guest>,
    val episodeFields: EpisodeFields
  )

  data class Edge1(
    /**
     * The item at the end of the edge.
     */
    val node: Node2?
  )

  /**
   * A scheduled episode. It has the same shape as Node1 but is a separate type per selection.
   */
  data class Node2(
    val __typename: String,
    val guests: List<Guest1>,
    val episodeFields: EpisodeFields
  )

  data class Edge2(
    /**
     * The item at the end of the edge.
     */
    val node: Node3?
  )

  /**
   * A converting episode, carrying episode data and guests only.
   */
  data class Node3(
    val __typename: String,
    val guests: List<Guest2>,
    val episodeFields: EpisodeFields
  )

  /**
   * An edge in the paged ended list. Its node may be null.
   */
  data class Edge3(
    /**
     * The item at the end of the edge.
     */
    val node: Node4?
  )

  /**
   * Only ended episodes select archiveStreamings and specialVideos in addition to guests.
   */
  data class Node4(
    val __typename: String,
    val archiveStreamings: List<ArchiveStreaming>,
    val guests: List<Guest3>,
    val specialVideos: List<SpecialVideo>,
    val episodeFields: EpisodeFields
  )

  data class Edge4(
    /**
     * The item at the end of the edge.
     */
    val node: Node5?
  )

  /**
   * A product sold with an episode. maximumQuantity is selected alongside the shared product
   * fields.
   */
  data class Node5(
    val __typename: String,
    val maximumQuantity: Int,
    val specialShopProductFields: SpecialShopProductFields
  )

  data class Edge5(
    /**
     * The item at the end of the edge.
     */
    val node: Node6?
  )

  /**
   * A recipe card product. Only this list selects preferredImageUrl, which may be null.
   */
  data class Node6(
    val __typename: String,
    val maximumQuantity: Int,
    val preferredImageUrl: String?,
    val specialShopProductFields: SpecialShopProductFields
  )

  /**
   * Guest through Guest3 share one shape. Each one belongs to a different episode selection.
   */
  data class Guest(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields
  )

  data class Guest1(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields
  )

  data class Guest2(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields
  )

  /**
   * One archived stream of an ended episode, giving its type and URL.
   */
  data class ArchiveStreaming(
    val __typename: String,
    val archiveStreamingFields: ArchiveStreamingFields
  )

  data class Guest3(
    val __typename: String,
    val episodeGuestFields: EpisodeGuestFields
  )

  /**
   * A special video attached to an ended episode.
   */
  data class SpecialVideo(
    val __typename: String,
    val specialVideoFields: SpecialVideoFields
  )

  /**
   * Information about pagination in a connection.
   */
  data class PageInfo(
    /**
     * When paginating forwards, the cursor to continue.
     */
    val endCursor: String?,
    /**
     * When paginating forwards, are there more items?
     */
    val hasNextPage: Boolean
  )

  /**
   * onSpecialShopProduct is null when the cart item's product is not a SpecialShopProduct.
   */
  data class Product(
    val __typename: String,
    val onSpecialShopProduct: OnSpecialShopProduct?
  )

  /**
   * Only id and name are selected for cart products, not the full product fragment.
   */
  data class OnSpecialShopProduct(
    val id: String,
    /**
     * 商品の名前
     */
    val name: String
  )
}
