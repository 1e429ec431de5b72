/*
 * Converts a CategoryQuery.ProgramDetail object between JSON and Kotlin, using the same two-pass
 * read as the other fragment wrappers. The __typename is read first. The reader is then rewound,
 * and ProgramFieldsAdapter.fromReader parses the whole object into the program fragment. On write,
 * __typename comes first and the fragment's fields follow inside the caller's open object.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CatalogItemAdapter : Adapter<CategoryQuery.ProgramDetail> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CategoryQuery.ProgramDetail {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Resets the reader to the start of this object so the fragment adapter sees every key,
        // including those the loop already passed.
        reader.rewind()

        val programDetailFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

        // typename!! throws when __typename was absent; the fragment result fills the second
        // field.
        return CategoryQuery.ProgramDetail(typename!!, programDetailFields)
    }

    override fun toJson
        (
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryQuery.ProgramDetail,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment value read into programDetailFields is written back here from
        // value.programFields.
        ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
}
