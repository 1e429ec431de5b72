/*
 * Converts the UpdateCart result of UpdateCartMutation to and from one nullable "cart" field. The
 * field's content goes through ResultAdapter, wrapped in a buffered, nullable ObjectAdapter. The
 * caller opens and closes the enclosing object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.UpdateCartMutation

object CartAdapter : Adapter<UpdateCartMutation.UpdateCart> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  UpdateCartMutation.UpdateCart) {
        writer.name("cart")
        ObjectAdapter(ResultAdapter, true).nullable().toJson(writer, customScalarAdapters, value.cart)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartMutation.UpdateCart {
        // When the "cart" key never appears, cart stays null and the loop returns UpdateCart(cart
        // = null) rather than failing. A repeated key keeps the last value read.
        var cart = null as? UpdateCartMutation.Cart
        while(true) {
            cart = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> ObjectAdapter(ResultAdapter, true).nullable().fromJson(reader, customScalarAdapters) as UpdateCartMutation.Cart?
                else -> return UpdateCartMutation.UpdateCart(
                    cart = cart
                )
            }
        }
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("cart")
}
