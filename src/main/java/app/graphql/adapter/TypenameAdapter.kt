/*
 * Converts a special-shop-order variant whose only own field is __typename;
 * SpecialShopOrderFieldsAdapter supplies the rest from the same JSON object. It has the fromJson
 * and toJson pair of an Adapter but does not implement Adapter, so it cannot be passed where an
 * Adapter is required, such as to ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.SpecialShopOrderFieldsAdapter
import app.graphql.operations.TopPageQuery

object TypenameAdapter {
    val RESPONSE_NAMES = listOf("__typename")

    fun fromJson(reader: JsonReader, ca: CustomScalarAdapters): TopPageQuery.OnSpecialShopOrder {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, ca)
                else -> break
            }
        }
        // Rewind so the fragment fields are read from the same object.
        reader.rewind()
        // After the rewind, the fragment adapter sees the object from its first field again.
        val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, ca)
        return TopPageQuery.OnSpecialShopOrder(
            typename!!,
            specialShopOrderFields
        )
    }

    fun toJson(writer: JsonWriter, ca: CustomScalarAdapters, value: TopPageQuery.OnSpecialShopOrder) {
        writer.name("__typename"); StringAdapter.toJson(writer, ca, value.__typename)
        SpecialShopOrderFieldsAdapter.toJson(writer, ca, value.specialShopOrderFields)
    }
}
