/*
 * Converts FavoriteEpisodeListQuery.Program1 between JSON and Kotlin as a __typename plus the
 * ProgramFields fragment. fromJson reads __typename, rewinds to the start of the object and has
 * ProgramFieldsAdapter read the same fields again. toJson writes __typename first and then lets
 * ProgramFieldsAdapter add the fragment's fields to the object the caller opened.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery.Program1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object OwnerAdapter2 : Adapter<Program1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Program1 {
        var __typename: String? = null
        while (true) {
            // Only index 0 is handled here, and any other result ends the scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename throws at the !!, after the fragment has already been parsed.
        return Program1(
            __typename = __typename!!,
            programFields = programFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Program1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }

}
