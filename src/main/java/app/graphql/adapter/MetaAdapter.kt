/*
 * Converts TopPageQuery.Cart to and from JSON, with the OnSpecialShopOrder part handled by
 * TypenameAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.TopPageQuery.Cart
import app.graphql.operations.TopPageQuery.OnSpecialShopOrder

/**
 * Cart pairs the scanned "__typename" with a Typename value, which is read by TypenameAdapter
 * after a rewind.
 */
object MetaAdapter : Adapter<Cart> {
    val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Without this rewind, TypenameAdapter would start after the fields already consumed by
        // the scan, so the reader must be one that can replay the current object.
        reader.rewind()
        val onSpecialShopOrder: OnSpecialShopOrder =
            app.graphql.adapter.TypenameAdapter.fromJson(reader, customScalarAdapters)
        return Cart(__typename!!, onSpecialShopOrder)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TypenameAdapter.RESPONSE_NAMES
        TypenameAdapter.toJson(writer, customScalarAdapters, value.onSpecialShopOrder)
    }

}
