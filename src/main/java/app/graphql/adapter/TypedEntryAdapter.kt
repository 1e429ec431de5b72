/*
 * Maps an EpisodeDetailQuery LiveStreaming to and from JSON: its own __typename plus the
 * LiveStreamingFieldsAdapter fragment, read from and written into the same object. fromJson needs
 * a reader that can rewind to the object's start, and toJson relies on the caller to open and
 * close the object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.LiveStreamingFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery.LiveStreaming

object TypedEntryAdapter : Adapter<LiveStreaming> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveStreaming {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind()
        val liveStreamingFields = LiveStreamingFieldsAdapter.fromReader(reader, customScalarAdapters)
        // The fragment is read before typename!! runs, so a missing __typename only throws after
        // LiveStreamingFieldsAdapter has finished.
        return LiveStreaming(typename!!, liveStreamingFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveStreaming) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        LiveStreamingFieldsAdapter.FIELD_NAMES
        LiveStreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.liveStreamingFields)
    }
}
