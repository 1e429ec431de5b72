/*
 * Converts the onAirEpisodes object of ProgramDetailQuery, whose one field is edges, between JSON
 * and OnAirEpisodes. Both directions build the same adapter chain, so a change to how edges are
 * read must be mirrored in toJson.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object EdgesAdapter5 : Adapter<ProgramDetailQuery.OnAirEpisodes> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.OnAirEpisodes {
    var edges: List<ProgramDetailQuery.Edge>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unbuffered edge objects are read in a list, and nullable() turns a JSON null into a null
        // list. If edges is absent, the variable simply stays null, since no !! check follows.
        0 -> edges = ObjectAdapter(ItemNodeAdapter2, false).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgramDetailQuery.OnAirEpisodes(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgramDetailQuery.OnAirEpisodes) {
    writer.name("edges")
    ObjectAdapter(ItemNodeAdapter2, false).list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }

  val RESPONSE_NAMES: List<String> = listOf("edges")
}
