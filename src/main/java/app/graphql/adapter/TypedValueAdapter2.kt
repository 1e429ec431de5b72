/*
 * Builds and writes a CategoryQuery LiveStreamingSummary from __typename and the
 * LiveStreamingFieldsAdapter fragment. It uses the same two-pass read and append-only write as
 * TypedItemAdapter, with a different result type.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.LiveStreamingFieldsAdapter
import app.graphql.operations.CategoryQuery.LiveStreamingSummary

object TypedValueAdapter2 : Adapter<LiveStreamingSummary> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveStreamingSummary {
        var typename: String? = null
        // For {"__typename":"L",...} selectName returns 0 and typename becomes L; the loop ends at
        // the first result other than 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val liveStreamingFields = LiveStreamingFieldsAdapter.fromReader(reader, customScalarAdapters)
        return LiveStreamingSummary(typename!!, liveStreamingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveStreamingSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        LiveStreamingFieldsAdapter.FIELD_NAMES
        // The fragment fields follow __typename inside the caller's object; no beginObject or
        // endObject is written here.
        LiveStreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.liveStreamingFields)
    }
}
