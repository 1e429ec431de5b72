/*
 * Converts ProgramDetailQuery's endedEpisodes connection. It holds an optional list of edges, each
 * read by NodeWrapperAdapter4, and a required pageInfo read by PageInfoAdapter5. On the read side
 * both nested adapters go through obj(), so they see only the fields inside their objects.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesPageAdapter : Adapter<ProgramDetailQuery.EndedEpisodes> {
  val keys = listOf(
    "edges",
    "pageInfo",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProgramDetailQuery.EndedEpisodes {
    var edges: List<ProgramDetailQuery.Edge3>? = null
    var endedEpisodesPageInfo: ProgramDetailQuery.PageInfo? = null
    while (true) {
      val index = reader.selectName(keys)
      when (index) {
        0 -> edges = NodeWrapperAdapter4.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> endedEpisodesPageInfo = PageInfoAdapter5.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // pageInfo is required: if the key never appeared, !! throws NullPointerException. edges may
    // be null, whether the key was absent or held JSON null.
    return ProgramDetailQuery.EndedEpisodes(
      edges = edges,
      pageInfo = endedEpisodesPageInfo!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgramDetailQuery.EndedEpisodes
  ) {
    writer.name("edges")
    val edgesField = NodeWrapperAdapter4.obj()
    edgesField.list().nullable().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    val pageInfoAdapter = PageInfoAdapter5
    // PageInfoAdapter5 is called directly here, so opening and closing the object does for writing
    // what obj() does for reading.
    writer.beginObject()
    pageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    writer.endObject()
  }
}
