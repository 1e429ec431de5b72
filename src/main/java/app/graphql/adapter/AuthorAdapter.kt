/*
 * Reads and writes FavoriteEpisodeListQuery.Program2 as a __typename string plus the ProgramFields
 * fragment taken from the same JSON object. fromJson scans for __typename, rewinds, and hands the
 * whole object to ProgramFieldsAdapter. toJson writes __typename and then lets the fragment
 * adapter add its own fields to the same open object.
 */
package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery.Program2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AuthorAdapter : Adapter<Program2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Program2 {
        var __typename: String? = null
        while (true) {
            // The loop stops as soon as selectName returns anything but 0. The fragment read after
            // the rewind covers the remaining fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val programFields = ProgramFieldsAdapter.fromJson(reader, customScalarAdapters)
        return Program2(
            __typename = __typename!!,
            programFields = programFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Program2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ProgramFieldsAdapter.toJson(writer, customScalarAdapters, value.programFields)
    }

}
