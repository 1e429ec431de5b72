/*
 * Converts the pageInfo object of SearchProgramsQuery's programs connection: an optional endCursor
 * string and a required hasNextPage flag. PagedEdgesAdapter calls it through obj() when reading
 * and inside its own beginObject/endObject when writing, so these methods handle only the two
 * fields.
 */
package app.graphql.adapter

import app.graphql.operations.SearchProgramsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageCursorAdapter : Adapter<SearchProgramsQuery.PageInfo> {
  val keys = listOf(
    "endCursor",
    "hasNextPage",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SearchProgramsQuery.PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(keys)) {
        // endCursor may be JSON null or absent, and both leave it null.
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // hasNextPage must be present, otherwise !! throws NullPointerException. For example,
    // {"endCursor": null, "hasNextPage": false} gives PageInfo(endCursor = null, hasNextPage =
    // false).
    return SearchProgramsQuery.PageInfo(endCursor = endCursor, hasNextPage = hasNextPage!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchProgramsQuery.PageInfo
  ) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
