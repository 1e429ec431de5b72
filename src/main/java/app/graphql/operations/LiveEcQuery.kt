/*
 * Describes one GraphQL query that, given an episode id, fetches the signed-in viewer, the current
 * cart and that episode's open shop products in a single request. The caller builds LiveEcQuery
 * with the id, and serializeVariables writes it as the episodeId variable declared in document().
 * adapter() reads the response into Data, whose nested classes mirror the query's selections level
 * by level. Fields shared with other queries are grouped into the imported fragment classes rather
 * than repeated here.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopProductFields
import app.fragments.UserFields
import app.graphql.adapter.ViewerAdapter2

/**
 * As a data class, two queries are equal and hash alike exactly when their episodeId values match.
 */
data class LiveEcQuery(
    val episodeId: String,
) : Query<LiveEcQuery.Data> {
  /**
   * Writes only the episodeId key, whose name must match the $episodeId variable in document(),
   * where it is declared as a required ID.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("episodeId")
    StringAdapter.toJson(writer, customScalarAdapters, episodeId)
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  /**
   * Response parsing goes to ViewerAdapter2, wrapped in an ObjectAdapter with its second flag set
   * to false.
   */
  override fun adapter() = ObjectAdapter(ViewerAdapter2, false)

  override fun id(): String = "6b26b9d86a671cb6b8617433faebb0296edc41fad2cdca798c3beb73e1bd4d56"

  /**
   * The same specialShopProducts field is requested twice under the aliases withEpisodeProducts
   * and recipeCardProducts, with saleType WITH_EPISODE and RECIPE_CARD and both limited to OPEN.
   * Only the recipe-card selection adds preferredImageUrl. The fragment definitions spread by the
   * selections follow the query body in the same string.
   */
  override fun document(): String = "query LiveEc(\$episodeId: ID!) { viewer { __typename ...userFields } cart { __typename ... on SpecialShopOrder { __typename ...specialShopOrderFields orderItems { product { __typename ... on SpecialShopProduct { id name } } quantity } } } node(id: \$episodeId) { __typename ... on Episode { withEpisodeProducts: specialShopProducts(publicationStatus: OPEN, saleType: WITH_EPISODE) { edges { node { __typename ...specialShopProductFields maximumQuantity } } } recipeCardProducts: specialShopProducts(publicationStatus: OPEN, saleType: RECIPE_CARD) { edges { node { __typename ...specialShopProductFields maximumQuantity preferredImageUrl } } } } } }  fragment userFields on User { id name iconImageUrl(geometry: {  } , format: JPG) gold platinum identityProviders firebaseUid useFirebaseAuthentication messageToken }  fragment specialShopOrderFields on SpecialShopOrder { id totalPrice totalQuantity subtotalPrice postage }  fragment baseSpecialShopProductFields on SpecialShopProduct { id name summary description postage price publicationStatus gmBenefits gmBenefitsDescription storageType shipping warning }  fragment specialShopProductFields on SpecialShopProduct { __typename ...baseSpecialShopProductFields images { id imageUrl(geometry: {  } , format: JPG) } openedAt closedAt }"

  override fun name(): String = "LiveEc"

  /**
   * Only viewer is non-null, so Data can hold a viewer with no cart and no resolved node.
   */
  data class Data(
    val viewer: Viewer2,
    val cart: Cart2?,
    val node: Node?,
  ) : Query.Data

  data class Viewer2(
    val __typename: String,
    val userFields: UserFields,
  ) {
    /**
     * Reports the name Viewer rather than the class name Viewer2, matching the response field.
     */
    override fun toString(): String = "Viewer(__typename=${__typename}, userFields=$userFields)"
  }

  data class Cart2(
    val __typename: String,
    val onSpecialShopOrder: CartOrder,
  ) {
    override fun toString(): String = "Cart(__typename=${__typename}, onSpecialShopOrder=$onSpecialShopOrder)"
  }

  /**
   * The Episode part is selected through an inline fragment, so onEpisode is nullable for nodes of
   * other types.
   */
  data class Node(
    val __typename: String,
    val onEpisode: EpisodeNode?,
  )

  data class CartOrder(
    val __typename: String,
    val orderItems: List<OrderItem>,
    val specialShopOrderFields: SpecialShopOrderFields,
  ) {
    override fun toString(): String =
      "OnSpecialShopOrder(__typename=${__typename}, orderItems=$orderItems, specialShopOrderFields=$specialShopOrderFields)"
  }

  /**
   * product is non-null, but its details sit behind an inline fragment on SpecialShopProduct, so
   * Product.onSpecialShopProduct is nullable.
   */
  data class OrderItem(
    val product: Product,
    val quantity: Int,
  )

  data class Product(
    val __typename: String,
    val onSpecialShopProduct: ProductInfo?,
  )

  data class ProductInfo(
    val id: String,
    val name: String,
  ) {
    override fun toString(): String = "OnSpecialShopProduct(id=$id, name=$name)"
  }

  data class EpisodeNode(
    val withEpisodeProducts: WithEpisodeProducts,
    val recipeCardProducts: RecipeCardProducts,
  ) {
    override fun toString(): String =
      "OnEpisode(withEpisodeProducts=$withEpisodeProducts, recipeCardProducts=$recipeCardProducts)"
  }

  /**
   * Both the edges list and each edge's node are nullable, so callers must skip nulls at two
   * levels before reading a product.
   */
  data class WithEpisodeProducts(
    val edges: List<WithEpisodeEdge>?,
  )

  data class WithEpisodeEdge(
    val node: WithEpisodeNode?,
  ) {
    override fun toString(): String = "Edge(node=$node)"
  }

  /**
   * maximumQuantity is selected next to the fragment spread, so it sits outside
   * specialShopProductFields.
   */
  data class WithEpisodeNode(
    val __typename: String,
    val maximumQuantity: Int,
    val specialShopProductFields: SpecialShopProductFields,
  ) {
    override fun toString(): String =
      "Node1(__typename=${__typename}, maximumQuantity=$maximumQuantity, specialShopProductFields=$specialShopProductFields)"
  }

  /**
   * Follows the same nullable edges-then-node layout as WithEpisodeProducts.
   */
  data class RecipeCardProducts(
    val edges: List<RecipeCardEdge>?,
  )

  data class RecipeCardEdge(
    val node: RecipeCardNode?,
  ) {
    override fun toString(): String = "Edge1(node=$node)"
  }

  /**
   * Differs from WithEpisodeNode only by preferredImageUrl, which is nullable.
   */
  data class RecipeCardNode(
    val __typename: String,
    val maximumQuantity: Int,
    val preferredImageUrl: String?,
    val specialShopProductFields: SpecialShopProductFields,
  ) {
    override fun toString(): String =
      "Node2(__typename=${__typename}, maximumQuantity=$maximumQuantity, preferredImageUrl=$preferredImageUrl, specialShopProductFields=$specialShopProductFields)"
  }
}
