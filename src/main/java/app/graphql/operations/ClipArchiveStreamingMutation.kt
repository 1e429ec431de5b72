/*
 * Builds the mutation that asks the server to make a clip of an episode's archive stream from an
 * episode id, a duration, an offset and an optional agreement flag. The reply carries the new
 * clip's episodeClipFields. Writing the variables is handed to
 * EpisodeProgressAdapter.writeEpisodeProgress, and parsing the reply is done by
 * ClipArchiveStreamingAdapter.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.EpisodeClipFields
import app.graphql.adapter.ClipArchiveStreamingAdapter
import app.graphql.adapter.EpisodeProgressAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class ClipArchiveStreamingMutation(
  public val episodeId: String,
  public val duration: Double,
  public val offset: Double,
  public val specialTimeConstraintAgreement: Optional<Boolean?>,
) : Mutation<ClipArchiveStreamingMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole mutation is passed to the shared helper, which has to write all four variables
    // declared in the document, including the optional flag.
    EpisodeProgressAdapter.writeEpisodeProgress(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Mutation")

  override fun adapter(): Adapter<Data> = ClipArchiveStreamingAdapter.obj()

  public companion object {
    public val OPERATION_ID: String =
        "0082307ab7a5e340a73dae01f46845a210c6d117483575a0d4f1fdef0c059523"

    // episodeId, duration and offset are required (ID!, Float!), and the Kotlin Double values are
    // sent as GraphQL Float.
    public val OPERATION_DOCUMENT: String = "mutation ClipArchiveStreaming(\$episodeId: ID!, \$duration: Float!, \$offset: Float!, \$specialTimeConstraintAgreement: Boolean) { clipArchiveStreaming(input: { episodeId: \$episodeId duration: \$duration offset: \$offset specialTimeConstraintAgreement: \$specialTimeConstraintAgreement } ) { episodeClip { __typename ... on EpisodeClip { __typename ...episodeClipFields } } } }  fragment episodeClipFields on EpisodeClip { id }"

    public val OPERATION_NAME: String = "ClipArchiveStreaming"
  }

  public data class Data(
    public val clipArchiveStreaming: ClipArchiveStreaming?,
  ) : Mutation.Data

  public data class ClipArchiveStreaming(
    public val episodeClip: EpisodeClip,
  )

  /**
   * onEpisodeClip is declared non-null here, unlike its nullable counterpart in
   * EpisodeClipDetailQuery.
   */
  public data class EpisodeClip(
    public val __typename: String,
    public val onEpisodeClip: OnEpisodeClip,
  )

  public data class OnEpisodeClip(
    public val __typename: String,
    public val episodeClipFields: EpisodeClipFields,
  )
}
