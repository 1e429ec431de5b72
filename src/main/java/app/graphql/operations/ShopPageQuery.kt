/*
 * Defines the ShopPage GraphQL query for Apollo, a single request that fetches the current cart
 * and two lists of special shop products, both with sale type set in the document (WITH_EPISODE
 * and RECIPE_CARD) and both ordered by OPENED_AT descending. The client sends document(), name()
 * and id(), and the adapter from ShopPageQueryAdapter reads the JSON response into the nested Data
 * classes below. The query takes no variables, so all instances behave the same.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.EpisodeFields
import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopProductFields
import app.fragments.TeacherFields
import app.graphql.adapter.ShopPageQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ShopPageQuery : Query<ShopPageQuery.Data> {
    /**
     * Writes nothing because the query text declares no variables; every argument is written
     * inline in OPERATION_DOCUMENT.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    /**
     * The root type name Query matches the query keyword at the start of OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledOperation.root("Query")

    /**
     * Response JSON is read into Data through ShopPageQueryAdapter, wrapped by Apollo's obj()
     * helper.
     */
    override fun adapter(): Adapter<Data> = ShopPageQueryAdapter.obj()

    /**
     * Constant operation identifier that Apollo can send in place of the full document when
     * persisted queries are used.
     */
    override fun id(): String = "170fb1ebb1cb67d159d5c30735dbf98b4b8a4843066663abf13ea4c100fe6e80"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Equality depends only on the class: with no fields or variables, any two ShopPageQuery
     * instances are equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Only cart may be null here; both product lists are always present as objects, though their
     * edges may still be null.
     */
    data class Data(
        val cart: Cart?,
        val withEpisodeProducts: WithEpisodeProducts,
        val recipeCardProducts: RecipeCardProducts,
    ) : Query.Data

    /**
     * The cart is selected through an inline fragment on SpecialShopOrder, with its fields grouped
     * into the SpecialShopOrderFields fragment.
     */
    data class Cart(
        val __typename: String,
        val onSpecialShopOrder: OnSpecialShopOrder,
    )

    data class OnSpecialShopOrder(
        val __typename: String,
        val specialShopOrderFields: SpecialShopOrderFields,
    )

    /**
     * Result of the withEpisodeProducts alias, which is specialShopProducts with saleType
     * WITH_EPISODE and publicationStatus OPEN_AND_WITHIN_ONE_WEEK_CLOSED.
     */
    data class WithEpisodeProducts(
        val edges: List<Edge>?,
    )

    /**
     * Both the edges list and each node are nullable, so readers have to skip missing entries.
     */
    data class Edge(
        val node: Node?,
    )

    /**
     * A product's episode is nullable, but when present it always carries its program id and a
     * non-null teacher list.
     */
    data class Node(
        val __typename: String,
        val episode: Episode?,
        val specialShopProductFields: SpecialShopProductFields,
    )

    data class Episode(
        val __typename: String,
        val program: Program,
        val teachers: List<Teacher>,
        val episodeFields: EpisodeFields,
    )

    data class Program(
        val id: String,
    )

    data class Teacher(
        val __typename: String,
        val teacherFields: TeacherFields,
    )

    /**
     * Same shape as WithEpisodeProducts but built from separate types (Edge1, Node1, Episode1 and
     * so on), because the recipeCardProducts alias is its own selection, here with saleType
     * RECIPE_CARD.
     */
    data class RecipeCardProducts(
        val edges: List<Edge1>?,
    )

    data class Edge1(
        val node: Node1?,
    )

    data class Node1(
        val __typename: String,
        val episode: Episode1?,
        val specialShopProductFields: SpecialShopProductFields,
    )

    data class Episode1(
        val __typename: String,
        val program: Program1,
        val teachers: List<Teacher1>,
        val episodeFields: EpisodeFields,
    )

    data class Program1(
        val id: String,
    )

    data class Teacher1(
        val __typename: String,
        val teacherFields: TeacherFields,
    )

    companion object {
        /**
         * The text contains every fragment the query spreads, including
         * baseSpecialShopProductFields, which is reached only through specialShopProductFields;
         * its fields must stay in step with the Data classes and the adapter.
         */
        const val OPERATION_DOCUMENT: String =
                "query ShopPage { cart { __typename ... on SpecialShopOrder { __typename ...specialShopOrderFields } } withEpisodeProducts: specialShopProducts(orderBy: { orderDirection: DESC specialShopProductOrderField: OPENED_AT } , publicationStatus: OPEN_AND_WITHIN_ONE_WEEK_CLOSED, saleType: WITH_EPISODE) { edges { node { __typename ...specialShopProductFields episode { __typename ...episodeFields program { id } teachers { __typename ...teacherFields } } } } } recipeCardProducts: specialShopProducts(orderBy: { orderDirection: DESC specialShopProductOrderField: OPENED_AT } , publicationStatus: OPEN_AND_WITHIN_ONE_WEEK_CLOSED, saleType: RECIPE_CARD) { edges { node { __typename ...specialShopProductFields episode { __typename ...episodeFields program { id } teachers { __typename ...teacherFields } } } } } }  fragment specialShopOrderFields on SpecialShopOrder { id totalPrice totalQuantity subtotalPrice postage }  fragment baseSpecialShopProductFields on SpecialShopProduct { id name summary description postage price publicationStatus gmBenefits gmBenefitsDescription storageType shipping warning }  fragment specialShopProductFields on SpecialShopProduct { __typename ...baseSpecialShopProductFields images { id imageUrl(geometry: {  } , format: JPG) } openedAt closedAt }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment teacherFields on Teacher { id name introduction iconImageUrl(geometry: {  } , format: JPG) }"
        const val OPERATION_NAME: String = "ShopPage"
    }
}
