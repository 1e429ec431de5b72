/*
 * Converts SpecialShopProductDetailQuery.Cart between JSON and Kotlin, always handling __typename
 * before the order fragment in both directions. The reader must support rewind, because
 * readFragment starts again from the beginning of the object. On output, writeFragment adds its
 * fields into the same object after __typename, and the caller opens and closes that object.
 */
package app.graphql.adapter

import app.graphql.operations.SpecialShopProductDetailQuery.Cart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Cart reads __typename directly and leaves the rest of the object to the SpecialShopOrder
 * fragment reader.
 */
internal object ShippingAdapter : Adapter<Cart> {
    /**
     * Index 0 is the only one handled, and any other result from selectName ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val onSpecialShopOrder = TypedObjectAdapter.readFragment(reader, customScalarAdapters)
        // __typename is required and throws at the !! if absent, after readFragment has already
        // run. onSpecialShopOrder is passed through exactly as readFragment returned it.
        return Cart(
            __typename = __typename!!,
            onSpecialShopOrder = onSpecialShopOrder
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TypedObjectAdapter.writeFragment(writer, customScalarAdapters, value.onSpecialShopOrder)
    }
}
