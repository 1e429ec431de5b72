/*
 * Reads and writes the OnSpecialShopProduct shape of SpecialShopProductDetailQuery: "__typename"
 * and "maximumQuantity" plus a SpecialShopProductDetailFields fragment. It does not implement
 * Adapter; readFragment and writeFragment work inside an object the caller has already opened and
 * will close. Reading makes two passes over that object: first for the two keys, then, after a
 * rewind, by the fragment adapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

import app.fragments.SpecialShopProductDetailFields
import app.fragments.SpecialShopProductDetailFieldsAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.SpecialShopProductDetailQuery.OnSpecialShopProduct

object QuantityAdapter {

    val QUANTITY_KEYS = listOf(
        "__typename",
        "maximumQuantity",
    )

    fun readFragment(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OnSpecialShopProduct {
        var __typename: String? = null
        var maximumQuantity: Int? = null
        while (true) {
            // Index 0 or 1 means a key of QUANTITY_KEYS was found, and any other result ends the
            // loop. For {"maximumQuantity": 3, "__typename": "SpecialShopProduct"}, both values
            // are read regardless of order.
            when (reader.selectName(QUANTITY_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> maximumQuantity = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val specialShopProductDetailFields: SpecialShopProductDetailFields =
            SpecialShopProductDetailFieldsAdapter.fromJson(reader, customScalarAdapters)
        // If either value is missing from the object, the matching non-null assertion throws
        // NullPointerException.
        return OnSpecialShopProduct(
            __typename = __typename!!,
            maximumQuantity = maximumQuantity!!,
            specialShopProductDetailFields = specialShopProductDetailFields,
        )
    }

    fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnSpecialShopProduct,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("maximumQuantity")
        IntAdapter.toJson(writer, customScalarAdapters, value.maximumQuantity)
        SpecialShopProductDetailFieldsAdapter.RESPONSE_NAMES
        SpecialShopProductDetailFieldsAdapter.toJson(
            writer,
            customScalarAdapters,
            value.specialShopProductDetailFields,
        )
    }
}
