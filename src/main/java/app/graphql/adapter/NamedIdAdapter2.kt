/*
 * Converts LiveEcQuery.ProductInfo, a flat object with string id and name, between JSON and
 * Kotlin. Reading matches keys by name and keeps the last value of each; writing always emits id
 * before name.
 */
package app.graphql.adapter

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedIdAdapter2 : Adapter<LiveEcQuery.ProductInfo> {
    /**
     * Position in this list is the index selectName returns: 0 for id and 1 for name.
     */
    val RESPONSE_NAMES = listOf("id", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.ProductInfo {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Matching is by key name, so {"name":"a","id":"b"} still fills id with "b" and
                // name with "a".
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required: a missing id or name leaves null, and the matching !! throws.
        return LiveEcQuery.ProductInfo(id!!, name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.ProductInfo) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
