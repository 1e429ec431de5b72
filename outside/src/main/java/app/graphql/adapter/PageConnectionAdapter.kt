package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.lists.ListFieldReader
import app.graphql.lists.ListFieldWriter
import app.graphql.operations.CategoryQuery

object PageConnectionAdapter : Adapter<CategoryQuery.ScheduledEpisodes> {
  val responseNames = listOf("edges", "pageInfo")

  override fun fromJson(reader: JsonReader,
                        customScalarAdapters: CustomScalarAdapters): CategoryQuery.ScheduledEpisodes {
    var edges: List<CategoryQuery.Edge2?>? = null
    var pageInfo: CategoryQuery.PageInfo? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // edges stays null when the key is absent, and each entry in the list may be null. Only
        // pageInfo is required.
        0 -> edges = ListFieldReader
            .readList(Adapters.nullable(ObjectAdapter(CursorNodeEdgeAdapter, false)),
            reader, customScalarAdapters)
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
    ListFieldWriter
        .list(Adapters.nullable(ObjectAdapter(CursorNodeEdgeAdapter, false)))
        .toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    // The pageInfo braces are opened and closed here, around the fields that HasNextPageAdapter
    // writes.
    writer.beginObject()
    HasNextPageAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    writer.endObject()
  }
}
