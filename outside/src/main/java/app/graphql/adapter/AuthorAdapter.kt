package app.graphql.adapter

import app.fragments.ProgramFieldsAdapter
import app.graphql.operations.FavoriteEpisodeListQuery.Program2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * This Program2 holds only __typename and the ProgramFields fragment, both read from one JSON
 * object.
 */
internal object AuthorAdapter : Adapter<Program2> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Program2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        // Needs the rewind first; otherwise reading starts past the object's end.
        val programFields = ProgramFieldsAdapter.read(reader, customScalarAdapters)
        // A missing __typename throws here and fails the parse.
        return Program2(
            __typename = __typename!!,
            programFields = programFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Program2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields go into this object after __typename.
        ProgramFieldsAdapter.write(writer, customScalarAdapters, value.programFields)
    }

}
