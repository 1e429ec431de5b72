/*
 * Builds a query that fetches a single node by id and reads it through an inline fragment on
 * EpisodeClip. That fragment returns the clip's fragment fields, its expired and succeeded flags
 * and an optional download URL. The id is written as the only variable, and the reply is parsed by
 * NodeWrapperAdapter5.
 */
package app.graphql.operations

import com.apollographql.apollo3.api.CompiledField

import app.fragments.EpisodeClipFields
import app.graphql.adapter.NodeWrapperAdapter5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * 指定したIDの録画・ダウンロード詳細を取得するクエリ
 */
public data class EpisodeClipDetailQuery(
  public val id: String,
) : Query<EpisodeClipDetailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The id is always written because the document declares it as ID!. An optional value such as
    // the cursor in ArchiveProgramsQuery is written only when present.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, id)
  }

  override fun rootField(): CompiledField = CompiledOperation.root("Query")

  override fun adapter(): Adapter<Data> = NodeWrapperAdapter5.obj()

  public companion object {
    public val OPERATION_ID: String =
        "380a2c2e1af0aaffeaeff8d79439d52110ef36aa06d3b23e8a6a7c4e73f53a22"

    /**
     * 指定したIDの録画・ダウンロード詳細を取得するクエリ
     */
    public val OPERATION_DOCUMENT: String = "query EpisodeClipDetail(\$id: ID!) { node(id: \$id) { __typename ... on EpisodeClip { __typename ...episodeClipFields isExpired isSucceeded downloadUrl } } }  fragment episodeClipFields on EpisodeClip { id }"

    public val OPERATION_NAME: String = "EpisodeClipDetail"
  }

  public data class Data(
    public val node: Node?,
  ) : Query.Data

  public data class Node(
    public val __typename: String,
    public val onEpisodeClip: OnEpisodeClip?,
  )

  /**
   * downloadUrl is nullable even though isExpired and isSucceeded are always present, so callers
   * need to check it on its own.
   */
  public data class OnEpisodeClip(
    public val __typename: String,
    public val isExpired: Boolean,
    public val isSucceeded: Boolean,
    public val downloadUrl: String?,
    public val episodeClipFields: EpisodeClipFields,
  )
}
