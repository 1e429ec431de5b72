/*
 * Converts ArchiveDetailQuery.SpecialVideo between JSON and Kotlin. The fromJson method reads four
 * fields in its first pass: __typename, two optional integers and an optional list of variant
 * streams. It then rewinds so SpecialVideoFieldsAdapter can read the same object into the video
 * fragment. The toJson method writes the four fields and then passes the fragment value to
 * SpecialVideoFieldsAdapter.write, all inside an object the caller has opened.
 */
package app.graphql.adapter

import app.fragments.SpecialVideoFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object VideoStreamAdapter : Adapter<ArchiveDetailQuery.SpecialVideo> {
    /**
     * The when branches depend on this order: 0 __typename, 1 maxWidth, 2 maxHeight, 3
     * variantStreams.
     */
    val RESPONSE_NAMES = listOf("__typename", "maxWidth", "maxHeight", "variantStreams")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.SpecialVideo {
        var typename: String? = null
        var maxWidth: kotlin.Int? = null
        var maxHeight: kotlin.Int? = null
        var variantStreams: List<ArchiveDetailQuery.VariantStream1>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter maps JSON null to null, and an absent key also leaves null,
                // so both sizes are optional.
                1 -> maxWidth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> maxHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Each stream element is read by PolymorphicSummaryAdapter through ObjectAdapter
                // with true as its flag. nullable() wraps the list, so null gives a null list,
                // while elements must be objects.
                3 -> variantStreams = ListAdapter(ObjectAdapter(PolymorphicSummaryAdapter, true)).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Resets to the first key so the fragment adapter reads the whole object, not only what
        // follows variantStreams.
        reader.rewind()
        val specialVideoFields = SpecialVideoFieldsAdapter.fromJson(reader, customScalarAdapters)
        // Only typename is forced with !!; width, height and streams may be null, for example
        // {"__typename":"X"} gives null for all three.
        return ArchiveDetailQuery.SpecialVideo(typename!!, maxWidth, maxHeight, variantStreams, specialVideoFields)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveDetailQuery.SpecialVideo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("maxWidth")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxWidth)
        writer.name("maxHeight")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxHeight)
        writer.name("variantStreams")
        // Uses the same list and element adapters as the read path, so a null list is written as
        // JSON null.
        ListAdapter(ObjectAdapter(PolymorphicSummaryAdapter, true)).nullable().toJson(writer, customScalarAdapters, value.variantStreams)
        // The fragment fields go into the same object after variantStreams, with no braces of
        // their own.
        SpecialVideoFieldsAdapter.write(writer, customScalarAdapters, value.specialVideoFields)
    }
}
