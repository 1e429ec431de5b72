/*
 * Reads and writes the edges list of TopPageQuery.FreeArchiveEpisodes. Each edge goes to
 * EdgesFragment_ResponseAdapter, wrapped in an unbuffered ObjectAdapter and then in list and
 * nullable adapters.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.TopPageQuery

object EdgesResponseAdapter : Adapter<TopPageQuery.FreeArchiveEpisodes> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopPageQuery.FreeArchiveEpisodes {
    var _edges: List<TopPageQuery.Edge4>? = null
    // If "edges" never appears, the loop ends with _edges still null, and that null is returned
    // unchanged.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // list() reads a JSON array element by element, and nullable() turns a JSON null into a
        // null list instead of failing.
        0 -> _edges = ObjectAdapter(EdgesFragment_ResponseAdapter, false).list().nullable().fromJson(reader, customScalarAdapters) as List<TopPageQuery.Edge4>?
        else -> break
      }
    }
    return TopPageQuery.FreeArchiveEpisodes(
      edges = _edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopPageQuery.FreeArchiveEpisodes) {
    writer.name("edges")
    // The same wrapping as fromJson, so what is read can be written back in the same shape.
    ObjectAdapter(EdgesFragment_ResponseAdapter, false).list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
