/*
 * Converts CategoryQuery.ScheduledEpisodes, a page of edges plus its pageInfo. Edges go through
 * CursorNodeEdgeAdapter as a nullable list, and pageInfo goes through HasNextPageAdapter. When
 * reading, edges may be null or absent, but pageInfo must be present.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery

object PageConnectionAdapter : Adapter<CategoryQuery.ScheduledEpisodes> {
  val responseNames = listOf("edges", "pageInfo")

  override fun fromJson(reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters): CategoryQuery.ScheduledEpisodes {
    var edges: List<CategoryQuery.ScheduledEdge>? = null
    var pageInfo: CategoryQuery.PageInfo? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        0 -> edges = ObjectAdapter(CursorNodeEdgeAdapter, false).list().nullable()
            .fromJson(
            reader, customScalarAdapters)
        // pageInfo has no nullable wrapper. If the key is absent, pageInfo stays null and
        // pageInfo!! throws when the object ends.
        1 -> pageInfo = ObjectAdapter(HasNextPageAdapter, false).fromJson(reader, customScalarAdapters)
        else ->   return CategoryQuery.ScheduledEpisodes(
          edges = edges,
          pageInfo = pageInfo!!
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter,
                      customScalarAdapters: CustomScalarAdapters,
                      value: CategoryQuery.ScheduledEpisodes) {
    writer.name("edges")
    ObjectAdapter(CursorNodeEdgeAdapter, false)
        .list().nullable()
        .toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    // HasNextPageAdapter writes only the fields, so the braces for pageInfo are opened and closed
    // here around it.
    writer.beginObject()
    HasNextPageAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    writer.endObject()
  }
}
