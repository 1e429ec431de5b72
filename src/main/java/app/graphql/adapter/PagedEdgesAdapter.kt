/*
 * Converts SearchProgramsQuery's programs connection. It holds an optional list of edges, read
 * element by element through ItemNodeHolderAdapter, and a required pageInfo read through
 * PageCursorAdapter. The nested adapters get their object braces from obj() when reading and from
 * obj() or an explicit beginObject/endObject when writing.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list

import app.graphql.operations.SearchProgramsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PagedEdgesAdapter : Adapter<SearchProgramsQuery.Programs> {
  val keys = listOf(
    "edges",
    "pageInfo",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SearchProgramsQuery.Programs {
    var edges: List<SearchProgramsQuery.Edge?>? = null
    var programsPageInfo: SearchProgramsQuery.PageInfo? = null
    while (true) {
      when (reader.selectName(keys)) {
        // There are two nullable() layers. The inner one lets an element be JSON null and the
        // outer one lets the whole list be null, so [null, {...}] gives a two-item list whose
        // first item is null.
        0 -> edges = ItemNodeHolderAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> programsPageInfo = PageCursorAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // pageInfo must have been read, or !! throws NullPointerException. edges may be null.
    return SearchProgramsQuery.Programs(
      edges = edges,
      pageInfo = programsPageInfo!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchProgramsQuery.Programs
  ) {
    writer.name("edges")
    // The write chain mirrors the read chain, so null elements and a null list are written back as
    // JSON null.
    val edgesField = ItemNodeHolderAdapter.obj().nullable()
    edgesField.list().nullable().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    val pageCursorAdapter = PageCursorAdapter
    writer.beginObject()
    pageCursorAdapter.toJson(writer, customScalarAdapters, value.pageInfo)
    writer.endObject()
  }
}
