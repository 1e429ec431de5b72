/*
 * Converts CategoryQuery's goldArchiveEpisodes object, whose single edges field is a list of
 * GoldArchiveEdge objects. Each element goes through GoldArchiveEdgeAdapter wrapped three ways:
 * obj() reads and writes the element's braces, list() handles the array and nullable() handles the
 * field as a whole.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter3 : Adapter<CategoryQuery.GoldArchiveEpisodes> {
  val keys = listOf(
    "edges",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CategoryQuery.GoldArchiveEpisodes {
    var edges: List<CategoryQuery.GoldArchiveEdge>? = null
    while (true) {
      when (reader.selectName(keys)) {
        // The whole list may be JSON null or absent, and either gives null edges. Each element has
        // no nullable wrapper, so it is always read as an object.
        0 -> edges = GoldArchiveEdgeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    return CategoryQuery.GoldArchiveEpisodes(edges = edges)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQuery.GoldArchiveEpisodes
  ) {
    writer.name("edges")
    // The write side builds the same obj/list/nullable chain, so a null edges value is written as
    // JSON null.
    val edgesField = GoldArchiveEdgeAdapter.obj()
    edgesField.list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
