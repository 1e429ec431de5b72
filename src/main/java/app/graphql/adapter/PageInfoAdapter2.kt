/*
 * Converts the paging info of ScheduledEpisodesQuery. It holds a nullable endCursor string and a
 * required hasNextPage flag. Reading collects both keys in any order, and writing emits endCursor
 * before hasNextPage.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.ScheduledEpisodesQuery

public object PageInfoAdapter2 : Adapter<ScheduledEpisodesQuery.PageInfo> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "endCursor",
    "hasNextPage",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScheduledEpisodesQuery.PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so the last page can report no cursor.
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only hasNextPage is required. For example, {"endCursor": null, "hasNextPage": false} gives
    // PageInfo(endCursor = null, hasNextPage = false). A body without hasNextPage throws at !!.
    return ScheduledEpisodesQuery.PageInfo(
      endCursor = endCursor,
      hasNextPage = hasNextPage!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ScheduledEpisodesQuery.PageInfo) {
    writer.name("endCursor")
    // A null endCursor is written as JSON null and not left out, so the key is always present.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
