/*
 * Converts the archiveStreaming object of NextEpisodeQuery to and from JSON as a __typename plus
 * the StreamingFields fragment. fromJson takes __typename first, then rewinds so
 * StreamingFieldsAdapter reads the whole object again. toJson writes __typename and then lets the
 * fragment adapter append its fields to the same object.
 */
package app.graphql.adapter

import app.fragments.StreamingFieldsAdapter
import app.graphql.operations.NextEpisodeQuery.ArchiveStreaming
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ItemAdapter3 : Adapter<ArchiveStreaming> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveStreaming {
        var __typename: String? = null
        // Reading stops once selectName gives anything but 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object
        reader.rewind()
        val archiveStreamingFields = StreamingFieldsAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required, so a response without it fails at the !! after the fragment has
        // already been read.
        return ArchiveStreaming(
            __typename = __typename!!,
            archiveStreamingFields = archiveStreamingFields
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveStreaming) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        StreamingFieldsAdapter.toJson(writer, customScalarAdapters, value.archiveStreamingFields)
    }
}
