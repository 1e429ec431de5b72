/*
 * Builds the mutation that changes a special-shop product's quantity in the cart and returns the
 * updated cart totals. serializeVariables writes the product id and quantity as the two variables
 * DOCUMENT declares. adapter() wraps UpdateCartAdapter, which reads the reply into
 * Data.updateCart.cart, whose totals come from the shared specialShopOrderFields fragment.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

import app.fragments.SpecialShopOrderFields
import app.graphql.adapter.UpdateCartAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class UpdateCartMutation(
  val specialShopProductId: String,
  val quantity: Int
) : Mutation<UpdateCartMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * quantity is bound to the updateCart input field quantityChange, not to a field named quantity,
   * so the server receives the value under that name. Both keys must match the variable names in
   * DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("specialShopProductId")
    StringAdapter.toJson(writer, customScalarAdapters, specialShopProductId)
    writer.name("quantity")
    IntAdapter.toJson(writer, customScalarAdapters, quantity)
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UpdateCartAdapter, false)

  /**
   * updateCart and its cart are both nullable, so a null at either level leaves the caller with no
   * order totals to read.
   */
  data class Data(
    val updateCart: UpdateCart?
  ) : Mutation.Data

  data class UpdateCart(
    val cart: Cart?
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
    const val OPERATION_ID: String = "ff39c90ba2a236f118211bf8258c6e69271746640b43428e4ef821ab27eec037"

    const val OPERATION_NAME: String = "UpdateCart"

    val DOCUMENT: String = "mutation UpdateCart(${'$'}specialShopProductId: ID!, ${'$'}quantity: Int!) { updateCart(input: { specialShopProductId: ${'$'}specialShopProductId quantityChange: ${'$'}quantity } ) { cart { __typename ... on SpecialShopOrder { __typename ...specialShopOrderFields } } } }  fragment specialShopOrderFields on SpecialShopOrder { id totalPrice totalQuantity subtotalPrice postage }"
  }
}
