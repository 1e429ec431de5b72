/*
 * Converts CategoryQuery.ProgramSummary, made of __typename and a program fragment drawn from the
 * same JSON object. fromJson reads __typename in a first pass, rewinds, and has
 * ProgramFieldsAdapter.fromReader read the object again. toJson emits __typename and then the
 * fragment fields into the current object, without opening a new one.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object OwnerAdapter : Adapter<CategoryQuery.ProgramSummary> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.ProgramSummary {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Without the rewind the reader would sit at the end of the object, and the fragment would
        // find no fields to read.
        reader.rewind()
        val programFields = ProgramFieldsAdapter.fromReader(reader, customScalarAdapters)

        // A missing __typename throws NullPointerException here.
        return CategoryQuery.ProgramSummary(
            __typename = __typename!!,
            programFields = programFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CategoryQuery.ProgramSummary
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }
}
