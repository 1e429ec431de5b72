/*
 * Converts the pagination info of FavoriteEpisodeListQuery between JSON and PageInfo. endCursor
 * may be null while hasNextPage is required, and the writer emits both in that order.
 */
package app.graphql.adapter

import app.graphql.operations.FavoriteEpisodeListQuery.PageInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageInfoAdapter8 : Adapter<PageInfo> {
  /**
   * Index 0 maps to endCursor and 1 to hasNextPage in the when below, so the list order and the
   * branches must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("endCursor", "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without hasNextPage throws at the !!, while one without endCursor just gives a
    // null cursor.
    return PageInfo(
      endCursor = endCursor,
      hasNextPage = hasNextPage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageInfo) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
