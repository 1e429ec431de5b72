/*
 * Reads and writes CategoryQuery.ProgramBrief as __typename plus the ProgramFields fragment in one
 * object. In fromJson, a first loop picks out __typename, and rewind() then gives
 * ProgramFieldsAdapter the same object from its start, whatever the typename. toJson writes
 * __typename, then the fragment's fields, without opening or closing the object itself.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery

object PolymorphicPairAdapter : Adapter<CategoryQuery.ProgramBrief> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  CategoryQuery.ProgramBrief) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProgramFieldsAdapter.run { toJson(writer, customScalarAdapters, value.programFields) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ProgramBrief {
        var typename = null as? kotlin.String
        while(true) {
            typename = when(reader.selectName(RESPONSE_NAMES)) {
                0 -> StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val programFields = let {
            // Rewinding is required because the loop above read through to the object's end. The
            // fragment adapter needs to start at the first field.
            reader.rewind()
            ProgramFieldsAdapter.run { fromJson(reader, customScalarAdapters) }
        }
        // This check runs after the fragment read, so a missing __typename surfaces as
        // IllegalStateException only once ProgramFieldsAdapter has finished.
        checkNotNull(typename)
        return CategoryQuery.ProgramBrief(
            __typename = typename,
            programFields = programFields
        )
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
