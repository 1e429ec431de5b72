/*
 * Reads and writes the name and summary of a live cafe product as an OnLiveCafeProduct. It works
 * inside an object the caller has already opened and does not implement Adapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.graphql.operations.LiveCafeOrderDetailQuery.OnLiveCafeProduct

object NameSummaryAdapter {
    val RESPONSE_NAMES: List<String> = listOf("name", "summary")

    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLiveCafeProduct {
        var name: String? = null
        var summary: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> summary = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either was never matched before selectName stopped
        // matching, its !! throws NullPointerException.
        return OnLiveCafeProduct(name!!, summary!!)
    }

    /**
     * Writes only the two names, with no beginObject or endObject, so the caller owns the
     * surrounding braces.
     */
    fun toWriter(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLiveCafeProduct) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("summary")
        StringAdapter.toJson(writer, customScalarAdapters, value.summary)
    }
}
