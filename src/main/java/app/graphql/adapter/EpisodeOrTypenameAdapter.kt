/*
 * Reads and writes ArchiveDetailQuery.Node, whose only fixed field is __typename and whose Episode
 * part is filled only for matching types. fromJson first scans the object for __typename. On a
 * match it rewinds and lets VideoPageAdapter read the same object again from its start.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

import app.graphql.operations.ArchiveDetailQuery

object EpisodeOrTypenameAdapter : Adapter<ArchiveDetailQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDetailQuery.Node {
        var typename: String? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) == 0) {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
                break
            }
        }

        // A missing __typename throws IllegalStateException with this message, before any type
        // test runs.
        check(typename != null) {
             "__typename was not found"
        }

        // The Episode fields are only read when the type condition matches
        val possibleTypes = possibleTypes("Episode")
        val adapterContext = customScalarAdapters.adapterContext
        // possibleTypes builds a test that holds when typename is one of its listed names. Here
        // that means typename "Episode" yields a VideoPageAdapter result and any other name yields
        // null. The rewind is needed because the scan above has already walked past every field.
        val onEpisode =
            if(possibleTypes.evaluate(adapterContext.variables(), typename, adapterContext, null)) {
                reader.rewind()
                VideoPageAdapter.fromJson(reader, customScalarAdapters)
            } else null

        return ArchiveDetailQuery.Node(
            __typename = typename,
            onEpisode = onEpisode,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveDetailQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null onEpisode adds nothing, so the output then holds only __typename.
        value.onEpisode?.let { VideoPageAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
