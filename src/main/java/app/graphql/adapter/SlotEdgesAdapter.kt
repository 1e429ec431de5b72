/*
 * Converts FavoriteEpisodeListQuery.OnAirEpisodes, a holder for a nullable list of edges.
 * NodeAdapter3 converts each edge.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.FavoriteEpisodeListQuery

object SlotEdgesAdapter : Adapter<FavoriteEpisodeListQuery.OnAirEpisodes> {
  val responseNames = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavoriteEpisodeListQuery.OnAirEpisodes {
    var edges: List<FavoriteEpisodeListQuery.Edge>? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // For example, null edges give null, [] gives an empty list, and an array of two objects
        // gives two edges from NodeAdapter3. A null inside the array is not accepted.
        0 -> edges = ObjectAdapter(NodeAdapter3, false).list().nullable()
            .fromJson(
            reader, customScalarAdapters)
        else ->   return FavoriteEpisodeListQuery.OnAirEpisodes(
          edges = edges
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FavoriteEpisodeListQuery.OnAirEpisodes
  ) {
      writer.name("edges")
      // Writing uses the same chain, so null edges are written as a JSON null.
      ObjectAdapter(NodeAdapter3, false)
          .list().nullable()
          .toJson(writer, customScalarAdapters, value.edges)
  }
}
