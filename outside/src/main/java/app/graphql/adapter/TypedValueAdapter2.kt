package app.graphql.adapter

import app.fragments.LiveStreamingFieldsAdapter
import app.graphql.operations.CategoryQuery.LiveStreamingSummary

/**
 * Reads only __typename itself and leaves every other field to LiveStreamingFieldsAdapter. If no
 * __typename was read, the `!!` throws.
 */
object TypedValueAdapter2 : A3.b_2<LiveStreamingSummary> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(reader: E3.e_2, customScalarAdapters: A3.o_2): LiveStreamingSummary {
        var typename: String? = null
        // The loop repeats while the result is 0, so a repeated __typename keeps the last value.
        while (reader.n1(RESPONSE_NAMES) == 0) {
            typename = A3.d_2.a.b(reader, customScalarAdapters)
        }
        reader.s()
        val liveStreamingFields = LiveStreamingFieldsAdapter.fromReader(reader, customScalarAdapters)
        return LiveStreamingSummary(typename!!, liveStreamingFields)
    }

    override fun a(writer: E3.f_2, customScalarAdapters: A3.o_2, value: LiveStreamingSummary) {
        writer.v("__typename")
        A3.d_2.a.a(writer, customScalarAdapters, value.typename)
        LiveStreamingFieldsAdapter.FIELD_NAMES
        // The fragment fields go into the same object as __typename, with no extra c()/b() around
        // them.
        LiveStreamingFieldsAdapter.toWriter(writer, customScalarAdapters, value.liveStreamingFields)
    }
}
