/*
 * Decodes LiveEcQuery.Node, a node whose Episode-specific part is filled only when its runtime
 * type matches. fromJson first finds __typename and tests it against the possible type "Episode".
 * On a match it rewinds so that ProductsAdapter can read the whole object. toJson writes
 * __typename, followed by the Episode fields when they are present.
 */
package app.graphql.adapter

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object MediaItemAdapter : Adapter<LiveEcQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.Node {
        var __typename: String? = null

        var episodeNode: LiveEcQuery.EpisodeNode? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with IllegalStateException "__typename was not found" rather than going on without
        // a type to test.
        check(__typename != null) {
            "__typename was not found"
        }
        // For example, __typename "Episode" evaluates to true and onEpisode is parsed, while any
        // other typename leaves onEpisode null.
        val condition0 = possibleTypes("Episode").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext, null
        )
        if (condition0) {
            // The scan above has already passed every field, so ProductsAdapter must start again
            // from the beginning of the object.
            reader.rewind()
            episodeNode = ProductsAdapter.fromJson(reader, customScalarAdapters)
        }

        return LiveEcQuery.Node(
            __typename = __typename,
            onEpisode = episodeNode
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveEcQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null onEpisode leaves the written object holding only __typename.
        value.onEpisode?.let {
            ProductsAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
