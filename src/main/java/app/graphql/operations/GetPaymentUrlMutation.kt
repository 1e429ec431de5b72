/*
 * Describes the mutation that turns a cart id into a payment URL together with a payment method.
 * serializeVariables writes the cart id. PaymentUrlAdapter reads both string fields of the reply
 * into Data under a nullable root field.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.PaymentUrlAdapter

data class GetPaymentUrlMutation(
    val cartId: String,
) : Mutation<GetPaymentUrlMutation.Data> {
    override fun id(): String =
        "47d5bfe30716b6104f0fa9501a4bed97514cfc8473740fc4685fb0a1fc1476f5"

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("cartId")
        // The document types cartId as ID!, which GraphQL carries as a JSON string, so the string
        // adapter writes it unchanged.
        StringAdapter.toJson(writer, customScalarAdapters, cartId)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(PaymentUrlAdapter, false)
    }

    companion object {
        const val OPERATION_DOCUMENT: String = "mutation GetPaymentUrl(\$cartId: ID!) { getPaymentUrl(input: { cartId: \$cartId } ) { paymentUrl paymentMethod } }"

        const val OPERATION_NAME: String = "GetPaymentUrl"
    }

    data class Data(
        val getPaymentUrl: GetPaymentUrl?,
    ) : Mutation.Data

    /**
     * Both fields are non-null, so whenever the root field is present the adapter has to supply
     * both paymentUrl and paymentMethod.
     */
    data class GetPaymentUrl(
        val paymentUrl: String,
        val paymentMethod: String,
    )
}
