/*
 * Reads and writes SpecialShopProductDetailQuery.OnSpecialShopOrder, a typename paired with a
 * SpecialShopOrderFields fragment. It does not implement Adapter: readFragment and writeFragment
 * run inside an object the caller has already begun. readFragment walks that object twice, first
 * for "__typename" and then, after a rewind, through SpecialShopOrderFieldsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.StringAdapter

import app.fragments.SpecialShopOrderFields
import app.fragments.SpecialShopOrderFieldsAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.SpecialShopProductDetailQuery.OnSpecialShopOrder

object TypedObjectAdapter {

    val TYPENAME_KEYS = listOf("__typename")

    fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSpecialShopOrder {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Rewind so the fragment adapter reads the same object from the start.
        reader.rewind()
        val programFields: SpecialShopOrderFields =
            SpecialShopOrderFieldsAdapter.fromJson(
                reader,
                customScalarAdapters,
            )
        // A missing "__typename" throws NullPointerException at this assertion, and a repeated key
        // keeps its last value.
        return OnSpecialShopOrder(__typename!!, programFields)
    }

    fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnSpecialShopOrder,
    ) {
        // writeFragment emits no beginObject or endObject, so the caller owns the enclosing
        // object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SpecialShopOrderFieldsAdapter.RESPONSE_NAMES
        SpecialShopOrderFieldsAdapter.toJson(
            writer,
            customScalarAdapters,
            value.specialShopOrderFields,
        )
    }
}
