/*
 * Builds a query that loads a special-shop product by id and the current cart in one request.
 * serializeVariables binds specialShopProductId to the $specialShopProductId variable. adapter()
 * wraps SpecialShopProductDetailAdapter, which reads the reply into Data. Data's node and cart
 * branches mirror the two root fields of DOCUMENT. Product fields come through the
 * specialShopProductDetailFields fragment. Cart totals come through specialShopOrderFields, the
 * same fragment the order detail query and the cart update mutation use.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopProductDetailFields
import app.graphql.adapter.SpecialShopProductDetailAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class SpecialShopProductDetailQuery(
  val specialShopProductId: String
) : Query<SpecialShopProductDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("specialShopProductId")
    StringAdapter.toJson(writer, customScalarAdapters, specialShopProductId)
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SpecialShopProductDetailAdapter, false)

  /**
   * node and cart are both nullable, so a missing product or an absent cart yields null in its own
   * branch without emptying the other.
   */
  data class Data(
    val node: Node?,
    val cart: Cart?
  ) : Query.Data

  data class Node(
    val __typename: String,
    val onSpecialShopProduct: OnSpecialShopProduct?
  )

  data class OnSpecialShopProduct(
    val __typename: String,
    val maximumQuantity: Int,
    val specialShopProductDetailFields: SpecialShopProductDetailFields
  )

  data class Cart(
    val __typename: String,
    val onSpecialShopOrder: OnSpecialShopOrder
  )

  data class OnSpecialShopOrder(
    val __typename: String,
    val specialShopOrderFields: SpecialShopOrderFields
  )

  companion object {
    const val OPERATION_ID: String = "d7ffa0b9a95b4b226668c0542c8a9dbba9d10e559fbe82118bb1ac120d373675"

    const val OPERATION_NAME: String = "SpecialShopProductDetail"

    /**
     * Fragment definitions follow the operation in the same string, because
     * specialShopProductDetailFields spreads baseSpecialShopProductFields and every spread needs
     * its definition in the sent document. Images are requested as JPG with width 1280.
     */
    val DOCUMENT: String = "query SpecialShopProductDetail(${'$'}specialShopProductId: ID!) { node(id: ${'$'}specialShopProductId) { __typename ... on SpecialShopProduct { __typename ...specialShopProductDetailFields maximumQuantity } } cart { __typename ... on SpecialShopOrder { __typename ...specialShopOrderFields } } }  fragment baseSpecialShopProductFields on SpecialShopProduct { id name summary description postage price publicationStatus gmBenefits gmBenefitsDescription storageType shipping warning }  fragment specialShopProductDetailFields on SpecialShopProduct { __typename ...baseSpecialShopProductFields images { id imageUrl(geometry: { width: 1280 } , format: JPG) } }  fragment specialShopOrderFields on SpecialShopOrder { id totalPrice totalQuantity subtotalPrice postage }"
  }
}
