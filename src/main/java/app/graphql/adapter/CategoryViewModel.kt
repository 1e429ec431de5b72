/*
 * Reads and writes the programs connection of the archive programs query: a nullable list of
 * edges, read by NodeEdgeAdapter3, and a required page info read by the nested PageInfoAdapter. In
 * page info, endCursor may be null while hasNextPage must be present.
 */
package app.graphql.adapter

import app.graphql.operations.ArchiveProgramsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The programs connection of ArchiveProgramsQuery: its edges and page info.
 */
object CategoryViewModel : Adapter<ArchiveProgramsQuery.Programs> {
  val RESPONSE_NAMES = listOf("edges", "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveProgramsQuery.Programs {
    var edges: List<ArchiveProgramsQuery.Edge>? = null
    var pageInfo: ArchiveProgramsQuery.PageInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null edges value stays null; each element present goes through NodeEdgeAdapter3 as a
        // non-null object.
        0 -> edges = NodeEdgeAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // pageInfo is required: a response without the key throws NullPointerException here, while
    // missing edges just leave edges null.
    return ArchiveProgramsQuery.Programs(edges = edges, pageInfo = pageInfo!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveProgramsQuery.Programs) {
    writer.name("edges")
    NodeEdgeAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    // pageInfo is written every time, since the model holds it as non-null.
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }

  object PageInfoAdapter : Adapter<ArchiveProgramsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("endCursor", "hasNextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveProgramsQuery.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor may be null or missing without error.
          0 -> endCursor = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage must appear, or the !! throws NullPointerException. With endCursor missing and
      // hasNextPage false, the result is PageInfo(endCursor = null, hasNextPage = false).
      return ArchiveProgramsQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchiveProgramsQuery.PageInfo) {
      writer.name("endCursor")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    }
  }
}

