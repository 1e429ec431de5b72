/*
 * Describes one GraphQL query that fetches an episode by id together with the current viewer, for
 * Apollo's runtime to execute. The class provides the operation id, the document text, the name
 * and the single variable, and its adapter() turns the JSON response into the nested data classes
 * through ViewerNodeAdapter. Those classes follow the document's selection tree: Data holds the
 * viewer and a nullable node, and the node's Episode part branches into guests, teachers, the
 * program and its recent episodes, streamings, recipes and special videos. Where the document
 * spreads a fragment, the class keeps __typename and one generated fragment object instead of
 * repeating that fragment's fields.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.ViewerNodeAdapter
import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.EpisodeGuestFields
import app.fragments.IngredientFields
import app.fragments.LiveStreamingFields
import app.fragments.ProgramFields
import app.fragments.RecipeFields
import app.fragments.SpecialShopProductFields
import app.fragments.SpecialVideoFields
import app.fragments.StepFields
import app.fragments.TeacherFields
import app.fragments.UserFields

/**
 * episodeId is the query's only variable and fills the non-null $episodeId ID! argument of
 * node(id:).
 */
data class EpisodeDetailQuery(
        val episodeId: String
) : Query<EpisodeDetailQuery.Data> {
  // Operation id
  override fun id(): String =
      "836e7d323f6a1944e1e065d6ac0776b48c59853e4ef0abc25ba8400fe842b46c"

  // GraphQL document
  override fun document(): String =
      "query EpisodeDetail(\$episodeId: ID!) { viewer { __typename ...userFields } node(id: \$episodeId) { __typename ... on Episode { __typename ...episodeFields socialShareText hasArchive hasSpecialTime hasStudioView hasSpecialVideo hasPlatinumVideo hasSpecialShopProduct isGmStampEnabled viewerHasSubscribed socialShareText hasRecipeCardProduct canClip viewerCanClip shareUrl guests: episodeGuests { __typename ...episodeGuestFields } teachers { __typename ...teacherFields } program { __typename ...programFields episodes(orderBy: { orderDirection: DESC episodeOrderField: STARTED_AT } , liveStatus: ENDED, first: 2) { edges { node { __typename ...episodeFields guests: episodeGuests { __typename ...episodeGuestFields } } } pageInfo { endCursor hasNextPage } } } liveStreamings { __typename ...liveStreamingFields } archiveStreamings { __typename ...archiveStreamingFields } recipes { __typename ...recipeFields imageUrl(geometry: { width: 1280 } , format: JPG) serving tips ingredients { __typename ...ingredientFields } steps { __typename ...stepFields } specialShopProducts { __typename ...specialShopProductFields } } specialVideos { __typename ...specialVideoFields } } } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment episodeGuestFields on EpisodeGuest { id name }  fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }  fragment programFields on Program { id title description coverImageUrl(geometry: { width: 1280 } , format: JPG) }  fragment liveStreamingFields on LiveStreaming { id streamingType streamingUrl }  fragment archiveStreamingFields on ArchiveStreaming { id streamingType streamingUrl }  fragment recipeFields on Recipe { id name description }  fragment ingredientFields on Ingredient { id name position quantity }  fragment stepFields on Step { id position text }  fragment baseSpecialShopProductFields on SpecialShopProduct { id name summary description postage price publicationStatus gmBenefits gmBenefitsDescription storageType shipping warning }  fragment specialShopProductFields on SpecialShopProduct { __typename ...baseSpecialShopProductFields images { id imageUrl(geometry: {  } , format: JPG) } openedAt closedAt }  fragment specialVideoFields on SpecialVideo { id streamingUrl thumbnailUrl publishesAt }"

  /**
   * The name must match the operation name in the document string, EpisodeDetail.
   */
  override fun name(): String = "EpisodeDetail"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name has to be written before its value, because JsonWriter pairs each value with the
    // most recent name.
    writer.name("episodeId")
    // The id goes out as a plain JSON string, so an episodeId of "abc" is written as "episodeId":
    // "abc".
    StringAdapter.toJson(writer, customScalarAdapters, episodeId)
  }

  // Response adapter for Data

  override fun rootField(): CompiledField = CompiledOperation.root("Query")
  /**
   * The response is read through ViewerNodeAdapter, wrapped in Apollo's ObjectAdapter with its
   * second argument set to false.
   */
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ViewerNodeAdapter, false)

  /**
   * node is nullable because node(id:) may come back empty for the given id.
   */
  data class Data(
          val viewer: Viewer,
          val node: Node?
  ) : Query.Data

  /**
   * The viewer's fields come only from the userFields fragment, so this class holds just
   * __typename and that fragment.
   */
  data class Viewer(
          val __typename: String,
          val userFields: UserFields
  )

  /**
   * The document selects Episode fields only inside an inline "... on Episode" fragment, so
   * onEpisode is nullable for a node of any other type.
   */
  data class Node(
          val __typename: String,
          val onEpisode: OnEpisode?
  )

  /**
   * guests is filled from the episodeGuests field, which the document renames with the alias
   * guests:. The scalar fields listed here are the ones the query adds on top of the episodeFields
   * fragment.
   */
  data class OnEpisode(
          val __typename: String,
          val socialShareText: String,
          val hasArchive: Boolean,
          val hasSpecialTime: Boolean,
          val hasStudioView: Boolean,
          val hasSpecialVideo: Boolean,
          val hasPlatinumVideo: Boolean,
          val hasSpecialShopProduct: Boolean,
          val isGmStampEnabled: Boolean,
          val viewerHasSubscribed: Boolean,
          val guests: List<Guest>,
          val teachers: List<Teacher>,
          val program: Program,
          val liveStreamings: List<LiveStreaming>,
          val archiveStreamings: List<ArchiveStreaming>,
          val recipes: List<Recipe>,
          val specialVideos: List<SpecialVideo>,
          val hasRecipeCardProduct: Boolean,
          val canClip: Boolean,
          val viewerCanClip: Boolean,
          val shareUrl: String?,
          val episodeFields: EpisodeFields
  )

  /**
   * Guest is one entry of the aliased episodeGuests list of the requested episode.
   */
  data class Guest(
          val __typename: String,
          val episodeGuestFields: EpisodeGuestFields
  )

  data class Teacher(
          val __typename: String,
          val teacherFields: TeacherFields
  )

  /**
   * episodes holds this program's related episodes, and programFields holds the program's own
   * fields.
   */
  data class Program(
          val __typename: String,
          val episodes: Episodes,
          val programFields: ProgramFields
  )

  /**
   * The document asks for ended episodes only, newest start time first, with first: 2, so edges
   * has at most two entries.
   */
  data class Episodes(
          val edges: List<Edge>?,
          val pageInfo: PageInfo
  )

  /**
   * An edge may carry a null node, so readers have to skip empty edges.
   */
  data class Edge(
          val node: Node1?
  )

  /**
   * Node1 is a listed episode in the program, with its own aliased guests. Its name and Guest1
   * keep it apart from the top-level Node and Guest.
   */
  data class Node1(
          val __typename: String,
          val guests: List<Guest1>,
          val episodeFields: EpisodeFields
  )

  data class Guest1(
          val __typename: String,
          val episodeGuestFields: EpisodeGuestFields
  )

  /**
   * endCursor is null when there is no cursor to continue from. hasNextPage tells whether more
   * ended episodes exist beyond these two.
   */
  data class PageInfo(
          val endCursor: String?,
          val hasNextPage: Boolean
  )

  data class LiveStreaming(
          val __typename: String,
          val liveStreamingFields: LiveStreamingFields
  )

  data class ArchiveStreaming(
          val __typename: String,
          val archiveStreamingFields: ArchiveStreamingFields
  )

  /**
   * imageUrl is requested at width 1280 in JPG format. The nested lists come from the recipe's
   * ingredients, steps and specialShopProducts selections.
   */
  data class Recipe(
          val __typename: String,
          val imageUrl: String,
          val serving: String?,
          val tips: String?,
          val ingredients: List<Ingredient>,
          val steps: List<Step>,
          val specialShopProducts: List<SpecialShopProduct>,
          val recipeFields: RecipeFields
  )

  data class Ingredient(
          val __typename: String,
          val ingredientFields: IngredientFields
  )

  data class Step(
          val __typename: String,
          val stepFields: StepFields
  )

  /**
   * specialShopProductFields itself spreads baseSpecialShopProductFields and adds the images,
   * openedAt and closedAt fields.
   */
  data class SpecialShopProduct(
          val __typename: String,
          val specialShopProductFields: SpecialShopProductFields
  )

  /**
   * Each special video keeps only its __typename and the specialVideoFields fragment.
   */
  data class SpecialVideo(
          val __typename: String,
          val specialVideoFields: SpecialVideoFields
  )
}
