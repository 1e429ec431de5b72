/*
 * Reads and writes the short page-info object of a CategoryQuery, which carries only the
 * hasNextPage flag.
 */
package app.graphql.adapter

import app.graphql.operations.CategoryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter6 : Adapter<CategoryQuery.PageInfoShort> {
  val RESPONSE_NAMES: List<String> = listOf("hasNextPage")

  /**
   * hasNextPage is required. When the key is absent, the assertion below throws a
   * NullPointerException. BooleanAdapter is the non-nullable boolean adapter, so a JSON null is
   * not read as null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.PageInfoShort {
    var hasNextPage: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CategoryQuery.PageInfoShort(hasNextPage = hasNextPage!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQuery.PageInfoShort
  ) {
    // The flag is always written, because the model holds a non-null Boolean.
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

  }
}
