/*
 * Registers a shipping address and contact details for a cart and reads back only the cart's id.
 * The constructor holds the cart id and eight address and contact values, and the document gathers
 * them into one input object. serializeVariables passes the whole mutation to AddressInputAdapter
 * to write the variables.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.adapter.AddressInputAdapter
import app.graphql.adapter.RegisterShippingAddressAdapter

/**
 * Only line2 is Optional, which matches the one nullable String variable in the document. The
 * other eight variables are declared non-null there.
 */
data class RegisterShippingAddressMutation(val cartId : String, val name : String, val email : String, val phoneNumber : String, val postalCode : String, val state : String, val city : String, val line1 : String, val line2 : Optional<String?>) : Mutation<RegisterShippingAddressMutation.Data> {
    // Hash identifying the operation document
    override fun id(): String = "fa50c259a64aaf78ecd3e5f4786c90fd3ec748744707e9ba7887fa80ffee9ed3"

    override fun document(): String ="mutation RegisterShippingAddress(\$cartId: ID!, \$name: String!, \$email: String!, \$phoneNumber: String!, \$postalCode: String!, \$state: String!, \$city: String!, \$line1: String!, \$line2: String) { registerShippingAddress(input: { cartId: \$cartId name: \$name email: \$email phoneNumber: \$phoneNumber postalCode: \$postalCode state: \$state city: \$city line1: \$line1 line2: \$line2 } ) { cart { id } } }"

    override fun name(): String = "RegisterShippingAddress"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The names written by this adapter must match the $-variables in the document. A required
        // variable that is left unwritten makes the request invalid.
        AddressInputAdapter.writeInput(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(RegisterShippingAddressAdapter, false)

    /**
     * Both registerShippingAddress and its cart are nullable, so the cart id can only be read when
     * both are present.
     */
    data class Data(
        val registerShippingAddress: RegisterShippingAddress?
    ) : Mutation.Data

    data class RegisterShippingAddress(
        val cart: Cart?
    )

    data class Cart(
        val id: String
    )
}
