/*
 * Reads and writes the specialVideos connection of CategoryQuery, which holds only an optional
 * list of edges. SpecialVideoEdgeAdapter handles each edge as an unbuffered object, inside a list
 * that may itself be null.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list
import app.graphql.operations.CategoryQuery.SpecialVideoEdge as Edge
import app.graphql.operations.CategoryQuery.SpecialVideos
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object EdgesAdapter11 : Adapter<SpecialVideos> {
  val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpecialVideos {
    var edges: List<Edge>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing edges key and a JSON null both yield null edges, while an empty array yields
        // an empty list. Neither case throws at this level.
        0 -> edges = SpecialVideoEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SpecialVideos(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SpecialVideos) {
    writer.name("edges")

    SpecialVideoEdgeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
