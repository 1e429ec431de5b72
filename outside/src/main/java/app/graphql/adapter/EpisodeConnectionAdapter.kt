package app.graphql.adapter

import app.graphql.operations.LiveCafeOrdersQuery
import app.graphql.runtime.ListFieldReader
import app.graphql.runtime.ListFieldWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * Keys are matched by position in RESPONSE_NAMES, so reordering that list breaks the when indices.
 */
object EpisodeConnectionAdapter : Adapter<LiveCafeOrdersQuery.OrderConnection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrdersQuery.OrderConnection {
    var edges: List<LiveCafeOrdersQuery.Edge?>? = null
    var pageInfo: LiveCafeOrdersQuery.PageInfo? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // edges and each edge may be null, while pageInfo is required.
        0 -> edges = ListFieldReader.read(ObjectAdapter(EdgeNodeAdapter3, false).nullable(), reader, customScalarAdapters)
        1 -> pageInfo = ObjectAdapter(PageInfoAdapter4, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // pageInfo!! throws NullPointerException when the response has no "pageInfo" key.
    return LiveCafeOrdersQuery.OrderConnection(
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrdersQuery.OrderConnection) {
    writer.name("edges")
    ListFieldWriter.adapter(ObjectAdapter(EdgeNodeAdapter3, false).nullable()).toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    // Mirrors reading, where ObjectAdapter opens and closes the pageInfo object around
    // PageInfoAdapter4.
    writer.beginObject()
    PageInfoAdapter4.toJson(writer, customScalarAdapters, value.pageInfo)
    writer.endObject()
  }

  val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")
}
