/*
 * Reads and writes the Episodes connection of EpisodeDetailQuery. It holds a nullable list of Edge
 * objects, read through EdgeNodeAdapter2, and a required pageInfo, read through
 * MyListPageInfoAdapter, both without buffering.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.EpisodeDetailQuery.Edge
import app.graphql.operations.EpisodeDetailQuery.Episodes
import app.graphql.operations.EpisodeDetailQuery.PageInfo

object PagedEdgesAdapter2 : Adapter<Episodes> {

  val FIELD_NAMES = listOf(
    "edges",
    "pageInfo",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Episodes {
    var edges: List<Edge>? = null
    var pageInfo: PageInfo? = null

    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        // The list itself may be null, but its elements may not: "edges": null gives null, and
        // "edges": [] gives an empty list.
        0 -> edges = ObjectAdapter(EdgeNodeAdapter2, false).list().nullable().fromJson(reader, customScalarAdapters)

        1 -> pageInfo = ObjectAdapter(MyListPageInfoAdapter, false)
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // edges may stay null, but pageInfo is required, and !! throws if it never appeared.
    return Episodes(
      edges,
      pageInfo!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Episodes,
  ) {
    writer.name("edges")
    ObjectAdapter(EdgeNodeAdapter2, false).list().nullable()
      .toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    // pageInfo gets its own beginObject and endObject here, which matches the unbuffered
    // ObjectAdapter used to read it.
    writer.beginObject()
    MyListPageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    writer.endObject()
  }
}
