/*
 * Converts UpdateCartMutation.Cart, which carries __typename and an onSpecialShopOrder value that
 * CartLineAdapter reads from the same JSON object. fromJson takes __typename in a first pass,
 * rewinds, and lets CartLineAdapter read the object again. toJson writes __typename and then
 * CartLineAdapter's fields, without starting a new object.
 */
package app.graphql.adapter

import app.graphql.operations.UpdateCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ResultAdapter : Adapter<UpdateCartMutation.Cart> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartMutation.Cart {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // CartLineAdapter reads the current object's fields directly, so the reader must be back
        // at the object's start, which depends on a reader that can rewind.
        reader.rewind()
        val onSpecialShopOrder = CartLineAdapter.fromJson(reader, customScalarAdapters)

        // An absent __typename throws NullPointerException at the !!.
        return UpdateCartMutation.Cart(
            __typename = __typename!!,
            onSpecialShopOrder = onSpecialShopOrder
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCartMutation.Cart
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CartLineAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
    }
}
