/*
 * Converts the liveCafeOrders connection of LiveCafeOrdersQuery, reading an optional edge list and
 * a required pageInfo object in whatever order they arrive. They are written back in the order
 * edges, then pageInfo.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.LiveCafeOrdersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object EpisodeConnectionAdapter : Adapter<LiveCafeOrdersQuery.LiveCafeOrders> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveCafeOrdersQuery.LiveCafeOrders {
    var edges: List<LiveCafeOrdersQuery.Edge>? = null
    var pageInfo: LiveCafeOrdersQuery.PageInfo? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = ObjectAdapter(EdgeNodeAdapter3, false).list().nullable().fromJson(reader, customScalarAdapters)
        // pageInfo has no nullable() wrapper, so it must be a JSON object. If the name never
        // appears, the !! below throws.
        1 -> pageInfo = ObjectAdapter(PageInfoAdapter4, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LiveCafeOrdersQuery.LiveCafeOrders(
      edges = edges,
      pageInfo = pageInfo!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LiveCafeOrdersQuery.LiveCafeOrders) {
    writer.name("edges")
    ObjectAdapter(EdgeNodeAdapter3, false).list().nullable().toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    // The object is opened and closed here because PageInfoAdapter4 is called directly rather than
    // through ObjectAdapter.
    writer.beginObject()
    PageInfoAdapter4.toJson(writer, customScalarAdapters, value.pageInfo)
    writer.endObject()
  }

  val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")
}
