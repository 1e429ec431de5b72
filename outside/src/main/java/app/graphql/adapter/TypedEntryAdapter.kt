package app.graphql.adapter

import app.fragments.LiveStreamingFieldsAdapter
import app.graphql.operations.EpisodeDetailQuery.LiveStreaming

/**
 * Reads only __typename, then delegates the remaining fields to LiveStreamingFieldsAdapter. A
 * missing __typename throws at the `!!`.
 */
object TypedEntryAdapter : A3.b_2<LiveStreaming> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveStreaming {
        var typename: String? = null
        while (reader.n1(RESPONSE_NAMES) == 0) {
            typename = A3.d_2.a.b(reader, customScalarAdapters)
        }
        reader.s()
        val liveStreamingFields = LiveStreamingFieldsAdapter.fromReader(reader, customScalarAdapters)
        return LiveStreaming(typename!!, liveStreamingFields)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: LiveStreaming) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        LiveStreamingFieldsAdapter.FIELD_NAMES
        // Fragment fields share the object with __typename. No nested object is opened here.
        LiveStreamingFieldsAdapter.toWriter(writer, customScalarAdapters, value.liveStreamingFields)
    }
}
