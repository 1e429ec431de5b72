/*
 * Converts one special-shop order object from the cart update mutation between JSON and
 * UpdateCartMutation.OnSpecialShopOrder. Reading makes a first pass over the object that keeps
 * only __typename. It then rewinds so SpecialShopOrderFieldsAdapter can read its fragment fields
 * from the same object. Writing emits __typename and then the fragment's fields into an object the
 * caller has already opened.
 */
package app.graphql.adapter

import app.fragments.SpecialShopOrderFieldsAdapter
import app.graphql.operations.UpdateCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartLineAdapter : Adapter<UpdateCartMutation.OnSpecialShopOrder> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartMutation.OnSpecialShopOrder {
        var typename: String? = null
        while (true) {
            // selectName gives the index of a key in RESPONSE_NAMES, so 0 means __typename; any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop has moved the reader through this object, so it is reset to the object's first
        // key before the fragment adapter reads the same fields again.
        reader.rewind()
        val specialShopOrderFields = SpecialShopOrderFieldsAdapter.fromJson(reader, customScalarAdapters)

        // If the object has no __typename, typename stays null and !! throws a
        // NullPointerException, so the key is required.
        return UpdateCartMutation.OnSpecialShopOrder(typename!!, specialShopOrderFields)
    }

    /**
     * Writes only field names and values; the surrounding beginObject and endObject belong to the
     * caller, as with ObjectAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartMutation.OnSpecialShopOrder) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        SpecialShopOrderFieldsAdapter.toJson(writer, customScalarAdapters, value.specialShopOrderFields)
    }
}
