/*
 * Reads and writes the edges list of CategoryQuery.FreeArchiveEpisodes. Each edge object goes to
 * EdgeNodeAdapter through an unbuffered ObjectAdapter wrapped for lists and nulls.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

import app.graphql.operations.CategoryQuery

object ConnectionEdgesAdapter : Adapter<CategoryQuery.FreeArchiveEpisodes> {
  val RESPONSE_NAMES = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.FreeArchiveEpisodes {
    var _edges: List<CategoryQuery.FreeArchiveEdge>? = null
    // selectName gives index 0 when "edges" comes up, and any result outside the list's indices
    // ends the loop, so an absent field leaves edges null.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // A JSON null here yields a null list through nullable(), and each array element is read
        // as one object.
        0 -> _edges = ObjectAdapter(EdgeNodeAdapter, false).list().nullable().fromJson(reader, customScalarAdapters) as List<CategoryQuery.FreeArchiveEdge>?
        else -> break
      }
    }
    return CategoryQuery.FreeArchiveEpisodes(
      edges = _edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CategoryQuery.FreeArchiveEpisodes) {
    writer.name("edges")
    // Uses the same adapter chain as reading, so a null edges value is written as JSON null.
    ObjectAdapter(EdgeNodeAdapter, false).list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
