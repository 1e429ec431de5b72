/*
 * Converts the top-level data of UpdateCartMutation between JSON and Kotlin. The object holds one
 * optional updateCart object, read and written by CartAdapter inside ObjectAdapter. A nullable
 * wrapper lets a JSON null pass through as a Kotlin null in both directions.
 */
package app.graphql.adapter

import app.graphql.operations.UpdateCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object UpdateCartAdapter : Adapter<UpdateCartMutation.Data> {
    val RESPONSE_NAMES = listOf("updateCart")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartMutation.Data {
        var updateCart: UpdateCartMutation.UpdateCart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns {"updateCart":null} into a null value without calling
                // CartAdapter.
                0 -> updateCart = ObjectAdapter(CartAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // updateCart is not forced, so both a null and a missing key give Data(null).
        return UpdateCartMutation.Data(updateCart)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCartMutation.Data) {
        writer.name("updateCart")
        // The same wrapped adapter writes a null updateCart as JSON null.
        ObjectAdapter(CartAdapter, false).nullable().toJson(writer, customScalarAdapters, value.updateCart)
    }
}
