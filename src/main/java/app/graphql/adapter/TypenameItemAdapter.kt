/*
 * Maps LiveEcQuery.Cart2, which pairs "__typename" with fields read by OrderItemsAdapter from the
 * same JSON object. fromJson reads the typename, rewinds to the object's start and hands the whole
 * object to OrderItemsAdapter without checking the typename, so onSpecialShopOrder is built for
 * any typename.
 */
package app.graphql.adapter

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameItemAdapter : Adapter<LiveEcQuery.Cart2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Cart2 {
        var typename: String? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the object
        reader.rewind()
        return LiveEcQuery.Cart2(
            onSpecialShopOrder = OrderItemsAdapter.fromJson(reader, customScalarAdapters), __typename = typename!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.Cart2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No key precedes this call, so the order fields are written into the cart object itself.
        OrderItemsAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
    }
}
