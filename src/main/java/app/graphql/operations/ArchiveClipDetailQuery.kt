/*
 * Fetches one episode by its node id, together with its archive streams and their thumbnails.
 * serializeVariables writes episodeId, and the companion constants supply the document, id and
 * name. NodeWrapperAdapter8 turns the response into nested Data, Node, OnEpisode, ArchiveStreaming
 * and Thumbnail values. The episode and stream scalars come through the EpisodeFields and
 * ArchiveStreamingFields fragment types instead of being repeated in these classes.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.ArchiveStreamingFields
import app.fragments.EpisodeFields
import app.graphql.adapter.NodeWrapperAdapter8
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class ArchiveClipDetailQuery(
  public val episodeId: String,
) : Query<ArchiveClipDetailQuery.Data> {

  override fun rootField(): CompiledField = CompiledOperation.root("Query")
  public override fun adapter(): Adapter<Data> = NodeWrapperAdapter8.obj()

  /**
   * episodeId is written with the string adapter although the document declares it ID!. The name
   * written here must match $episodeId.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("episodeId")
    StringAdapter.toJson(writer, customScalarAdapters, episodeId)
  }

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public data class Data(
    public val node: Node?,
  ) : Query.Data

  /**
   * node is looked up by id alone, so it can resolve to a type other than Episode. In that case
   * onEpisode is null and only __typename is known.
   */
  public data class Node(
    public val __typename: String,
    public val onEpisode: OnEpisode?,
  )

  public data class OnEpisode(
    public val __typename: String,
    public val archiveStreamings: List<ArchiveStreaming>,
    public val episodeFields: EpisodeFields,
  )

  public data class ArchiveStreaming(
    public val __typename: String,
    public val thumbnails: List<Thumbnail>?,
    public val archiveStreamingFields: ArchiveStreamingFields,
  )

  /**
   * Both fields are nullable, so a thumbnail may lack a url, a start second or both.
   */
  public data class Thumbnail(
    public val url: String?,
    public val startSecond: Double?,
  )

  public companion object {
    /**
     * The document carries the query and both fragment definitions it spreads. Each fragment's
     * field list must stay in step with its fragment type.
     */
    public const val OPERATION_DOCUMENT: String =
        "query ArchiveClipDetail(\$episodeId: ID!) { node(id: \$episodeId) { __typename ... on Episode { __typename ...episodeFields archiveStreamings { __typename ...archiveStreamingFields thumbnails { url startSecond } } } } }  fragment episodeFields on Episode { id part title description coverImageUrl(geometry: {  } , format: JPG) digestAnimationUrl liveStatus startsAt endsAt startedAt endedAt promotionalText isCancelled isSpecialLive orientation hasArchive viewerHasSubscribed requiresGoldSubscription }  fragment archiveStreamingFields on ArchiveStreaming { id streamingType streamingUrl }"

    public const val OPERATION_ID: String =
        "b03c8162b91dddf2e1203ec82d22d4e75a45a82ee747060375a6146f414deeb2"

    public const val OPERATION_NAME: String = "ArchiveClipDetail"
  }
}
