/*
 * Runs the reclipArchiveStreaming mutation for one episode clip id and reads back the returned
 * clip through the episodeClipFields fragment. serializeVariables writes the single episodeClipId
 * variable, and the document wraps it in an input object. The adapter from adapter() yields the
 * Data tree, which nests ReclipArchiveStreaming, then EpisodeClip, then OnEpisodeClip.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.EpisodeClipFields
import app.graphql.adapter.ReclipArchiveStreamingAdapter

data class ReclipArchiveStreamingMutation(val episodeClipId : String) : Mutation<ReclipArchiveStreamingMutation.Data> {
    // Hash identifying the operation document
    override fun id(): String = "44d13d9b8f21050fa0f519b361802e90c03f23af95811f4b194e87b7512ccecb"

    /**
     * The fragment selects only id, so that is the only clip field this mutation returns.
     */
    override fun document(): String ="mutation ReclipArchiveStreaming(\$episodeClipId: ID!) { reclipArchiveStreaming(input: { episodeClipId: \$episodeClipId } ) { episodeClip { __typename ... on EpisodeClip { __typename ...episodeClipFields } } } }  fragment episodeClipFields on EpisodeClip { id }"

    override fun name(): String = "ReclipArchiveStreaming"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("episodeClipId")
        StringAdapter.toJson(writer, customScalarAdapters, episodeClipId)
    }

    override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ReclipArchiveStreamingAdapter, false)

    /**
     * reclipArchiveStreaming is nullable, so callers must handle a response with no payload. The
     * episodeClip inside it is declared non-null.
     */
    data class Data(
        val reclipArchiveStreaming: ReclipArchiveStreaming?
    ) : Mutation.Data

    data class ReclipArchiveStreaming(
        val episodeClip: EpisodeClip
    )

    data class EpisodeClip(
        val __typename: String,
        val onEpisodeClip: OnEpisodeClip
    )

    data class OnEpisodeClip(
        val __typename: String,
        val episodeClipFields: EpisodeClipFields
    )
}
