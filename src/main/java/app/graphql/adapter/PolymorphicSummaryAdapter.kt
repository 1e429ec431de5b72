/*
 * Reads and writes ArchiveDetailQuery.VariantStream1, the second VariantStream shape, as
 * __typename plus the VariantStreamFields fragment in one object. fromJson scans for __typename,
 * rewinds, and has VariantStreamFieldsAdapter read the same object with no type condition. toJson
 * writes __typename, then the fragment's fields, leaving the object's braces to the caller.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.VariantStreamFieldsAdapter
import app.graphql.operations.ArchiveDetailQuery

object PolymorphicSummaryAdapter : Adapter<ArchiveDetailQuery.VariantStream1> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  ArchiveDetailQuery.VariantStream1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VariantStreamFieldsAdapter.run { toJson(writer, customScalarAdapters, value.variantStreamFields) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.VariantStream1 {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val variantStreamFields = let {
            // Rewinding returns the reader to the object's first field, which the scan loop has
            // already passed.
            reader.rewind()
            VariantStreamFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        // Because this check comes after the fragment read, a missing __typename throws
        // IllegalStateException only once VariantStreamFieldsAdapter has run.
        checkNotNull(typename)
        return ArchiveDetailQuery.VariantStream1(
            __typename = typename,
            variantStreamFields = variantStreamFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
