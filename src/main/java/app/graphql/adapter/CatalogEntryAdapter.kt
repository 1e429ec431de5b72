/*
 * Converts a CategoryQuery.ProgramInfo object between JSON and Kotlin. The fromJson method first
 * scans the object for __typename, rewinds, and then hands the whole object to
 * ProgramFieldsAdapter.fromReader for the program fragment. The toJson method writes __typename
 * and then the fragment fields into an object the caller has opened.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CatalogEntryAdapter : Adapter<CategoryQuery.ProgramInfo> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CategoryQuery.ProgramInfo {
        var typename: String? = null

        while (true) {
            // Index 0 is __typename; any other result from selectName ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reader must start at the object's first key, not where the name loop
        // stopped.
        reader.rewind()

        val programFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

        // A missing __typename makes !! throw, so the typename is required.
        return CategoryQuery.ProgramInfo(typename!!, programFields)
    }

    /**
     * Emits fields only, without object braces; callers wrap this in beginObject and endObject.
     */
    override fun toJson
        (
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryQuery.ProgramInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
}
