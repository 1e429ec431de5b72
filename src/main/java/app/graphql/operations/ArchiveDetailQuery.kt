package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.fragments.IngredientFields
import app.fragments.RecipeFields
import app.fragments.SpecialShopProductFields
import app.fragments.SpecialVideoFields
import app.fragments.StepFields
import app.fragments.UserFields
import app.fragments.VariantStreamFields
import app.graphql.adapter.ViewerNodeAdapter2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * ArchiveDetail クエリ（フラグメント展開済み）
 */
data class ArchiveDetailQuery(
    val episodeId: String
) : Query<ArchiveDetailQuery.Data> {

    /**
     * Constant operation id that Apollo can send in place of the full document text; it is
     * returned unchanged and not computed from document() here.
     */
    override fun id(): String = "21f5a9754fcfffbc4b5d2ad2cb9efb40e1c1559c388a412ff150cfe1c25c561f"

    override fun name(): String = "ArchiveDetail"

    /**
     * The `${'$'}` sequences produce a literal dollar sign inside the raw string. Every fragment
     * spread in the query has its definition appended after it, including
     * baseSpecialShopProductFields, which is spread only from specialShopProductFields. Recipe
     * images are requested at width 1280 as JPG.
     */
    override fun document(): String =
        """query ArchiveDetail(${'$'}episodeId: ID!) { viewer { __typename ...userFields } node(id: ${'$'}episodeId) { __typename ... on Episode { __typename ...episodeFields hasArchive hasSpecialTime hasStudioView hasSpecialVideo hasPlatinumVideo hasRecipeCardProduct isGmStampEnabled socialShareText canClip viewerCanClip archiveStartOffset archiveCommentsUrl archiveStreamings { __typename ...archiveStreamingFields maxWidth maxHeight variantStreams { __typename ...variantStreamFields } } recipes { __typename ...recipeFields imageUrl(geometry: { width: 1280 } , format: JPG) serving tips ingredients { __typename ...ingredientFields } steps { __typename ...stepFields } specialShopProducts { __typename ...specialShopProductFields } } specialVideos { __typename ...specialVideoFields maxWidth maxHeight variantStreams { __typename ...variantStreamFields } } } } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment archiveStreamingFields on ArchiveStreaming { id streamingType streamingUrl }  fragment variantStreamFields on VariantStream { name bandwidth }  fragment recipeFields on Recipe { id name description }  fragment ingredientFields on Ingredient { id name position quantity }  fragment stepFields on Step { id position text }  fragment baseSpecialShopProductFields on SpecialShopProduct { id name summary description postage price publicationStatus gmBenefits gmBenefitsDescription storageType shipping warning }  fragment specialShopProductFields on SpecialShopProduct { __typename ...baseSpecialShopProductFields images { id imageUrl(geometry: {  } , format: JPG) } openedAt closedAt }  fragment specialVideoFields on SpecialVideo { id streamingUrl thumbnailUrl publishesAt }"""

    /**
     * Writes only the episodeId variable. The key must match the $episodeId name in document(),
     * and the ID! value is written as a JSON string. The caller is expected to have already opened
     * the enclosing JSON object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("episodeId")
        StringAdapter.toJson(writer, customScalarAdapters, episodeId)
    }

    /**
     * The root field for this operation is built by CompiledOperation with the root type name
     * Query.
     */
    override fun rootField(): CompiledField = CompiledOperation.root("Query")

    /**
     * Parsing and writing of Data is delegated to ViewerNodeAdapter2. The false argument is
     * ObjectAdapter's buffered flag, so the response is not buffered first.
     */
    override fun adapter(): Adapter<Data> = ObjectAdapter(ViewerNodeAdapter2, false)

    /**
     * viewer is non-null, but node is nullable because node(id:) is a nullable field and can
     * return nothing for an unknown id.
     */
    data class Data(
        val viewer: Viewer,
        val node: Node?
    ) : Query.Data

    data class Viewer(
        val __typename: String,
        val userFields: UserFields
    )

    /**
     * onEpisode holds the `... on Episode` selection and stays null when the node's __typename is
     * not Episode.
     */
    data class Node(
        val __typename: String,
        val onEpisode: OnEpisode?
    )

    /**
     * Fields selected directly on Episode sit beside the episodeFields fragment data. hasArchive
     * is selected in both places, so it is available here and inside episodeFields.
     */
    data class OnEpisode(
        val __typename: String,
        val hasArchive: Boolean,
        val hasSpecialTime: Boolean,
        val hasStudioView: Boolean,
        val hasSpecialVideo: Boolean,
        val hasPlatinumVideo: Boolean,
        val hasRecipeCardProduct: Boolean,
        val isGmStampEnabled: Boolean,
        val socialShareText: String,
        val canClip: Boolean,
        val viewerCanClip: Boolean,
        val archiveStartOffset: Int,
        val archiveCommentsUrl: String?,
        val archiveStreamings: List<ArchiveStreaming>,
        val recipes: List<Recipe>,
        val specialVideos: List<SpecialVideo>,
        val episodeFields: EpisodeFields
    )

    /**
     * Apart from the list itself, maxWidth, maxHeight and variantStreams are nullable, so streams
     * without size or variant data still parse.
     */
    data class ArchiveStreaming(
        val __typename: String,
        val maxWidth: Int?,
        val maxHeight: Int?,
        val variantStreams: List<VariantStream>?,
        val archiveStreamingFields: ArchiveStreamingFields
    )

    /**
     * Variant entry under archiveStreamings; its data lives only in variantStreamFields (name and
     * bandwidth).
     */
    data class VariantStream(
        val __typename: String,
        val variantStreamFields: VariantStreamFields
    )

    /**
     * imageUrl is non-null and is the 1280-wide JPG requested in the query. serving and tips are
     * optional. The three lists are non-null but may be empty.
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
     * specialShopProductFields already carries the base product fields plus images and the opening
     * and closing times.
     */
    data class SpecialShopProduct(
        val __typename: String,
        val specialShopProductFields: SpecialShopProductFields
    )

    /**
     * Same optional size and variant fields as ArchiveStreaming, but its variants use the separate
     * VariantStream1 type.
     */
    data class SpecialVideo(
        val __typename: String,
        val maxWidth: Int?,
        val maxHeight: Int?,
        val variantStreams: List<VariantStream1>?,
        val specialVideoFields: SpecialVideoFields
    )

    /**
     * Same shape as VariantStream, but a distinct type used only under specialVideos, so the two
     * are not interchangeable in Kotlin.
     */
    data class VariantStream1(
        val __typename: String,
        val variantStreamFields: VariantStreamFields
    )
}
