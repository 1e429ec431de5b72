/*
 * Converts CategoryQuery.Program2: fromJson reads __typename, rewinds to the start of the same
 * object and has ProgramFieldsAdapter.fromReader read the program fields from it; toJson writes
 * __typename and then those fields into the caller's open object. The reader must support rewind.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Adapter for `CategoryQuery.Program2`: `__typename` followed by the program fields. */
object SecondaryItemAdapter : Adapter<CategoryQuery.Program2> {
    @JvmField
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.Program2 {
        var typename: String? = null

        // Only __typename is matched; the loop stops at the first result other than 0.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        reader.rewind() // the fragment fields are read from the same object
        val programCardFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

        // The !! throws NullPointerException if __typename was absent.
        return CategoryQuery.Program2(
                __typename = typename!!,
                programFields = programCardFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: CategoryQuery.Program2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
}
