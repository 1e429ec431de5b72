/*
 * Builds a GraphQL query that loads an order by cart id and maps the reply into nested data
 * classes. Apollo calls serializeVariables to write cartId as the $cartId variable, sends
 * DOCUMENT, and parses the reply through adapter(), which wraps NodeAdapter4 to fill Data. The
 * classes below mirror the selection in DOCUMENT level by level, from node through the Order
 * branch to its items, products and shipping address.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.SpecialShopOrderFields
import app.graphql.adapter.NodeAdapter4
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.PaymentMethod
import java.time.OffsetDateTime

data class SpecialShopOrderDetailQuery(
  val cartId: String
) : Query<SpecialShopOrderDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The key written here must match the $cartId declared in DOCUMENT, and the value is written as
   * a plain JSON string for the ID! type.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("cartId")
    StringAdapter.toJson(writer, customScalarAdapters, cartId)
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(NodeAdapter4, false)

  data class Data(
    val node: Node?
  ) : Query.Data

  /**
   * onOrder mirrors the `... on Order` selection, which yields fields only when the node for the
   * id is an Order.
   */
  data class Node(
    val __typename: String,
    val onOrder: OnOrder?
  )

  /**
   * specialShopOrderFields is nullable because that fragment is declared on SpecialShopOrder while
   * this selection is on Order, so its fields arrive only when the order is also a
   * SpecialShopOrder.
   */
  data class OnOrder(
    val __typename: String,
    val paymentMethod: PaymentMethod?,
    val orderItems: List<OrderItem>,
    val shippingAddress: ShippingAddress?,
    val specialShopOrderFields: SpecialShopOrderFields?
  )

  data class OrderItem(
    val product: Product,
    val quantity: Int,
    val subtotalPrice: Int,
    val unitPrice: Int
  )

  data class Product(
    val __typename: String,
    val onSpecialShopProduct: OnSpecialShopProduct?
  )

  data class OnSpecialShopProduct(
    val images: List<Image>,
    val name: String,
    val description: String,
    val shipping: String,
    val warning: String,
    val closedAt: OffsetDateTime?
  )

  data class Image(
    val imageUrl: String
  )

  data class ShippingAddress(
    val name: String,
    val postalCode: String,
    val state: String,
    val city: String,
    val line1: String,
    val line2: String?
  )

  companion object {
    const val OPERATION_ID: String = "f274e279854c4503575c33ac0f6ae1fbac8f806b685b3d932df6aeea6be5d9cf"

    const val OPERATION_NAME: String = "SpecialShopOrderDetail"

    val DOCUMENT: String = "query SpecialShopOrderDetail(${'$'}cartId: ID!) { node(id: ${'$'}cartId) { __typename ... on Order { __typename ...specialShopOrderFields paymentMethod orderItems { product { __typename ... on SpecialShopProduct { images { imageUrl(geometry: {  } , format: JPG) } name description shipping warning closedAt } } quantity subtotalPrice unitPrice } shippingAddress { name postalCode state city line1 line2 } } } }  fragment specialShopOrderFields on SpecialShopOrder { id totalPrice totalQuantity subtotalPrice postage }"
  }
}
