/*
 * Converts the withEpisodeProducts connection of a ShopPageQuery between JSON and
 * WithEpisodeProducts. The object holds only an optional edges array, and each element is handled
 * by NodeWrapperAdapter7 wrapped as an object adapter.
 */
package app.graphql.adapter

import app.graphql.operations.ShopPageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter8 : Adapter<ShopPageQuery.WithEpisodeProducts> {
  val RESPONSE_NAMES: List<String> = listOf("edges")

  /**
   * An absent edges key and a JSON null both leave edges null. A present array is read in order,
   * and its elements are not declared nullable, so each must be an object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopPageQuery.WithEpisodeProducts {
    var edges: List<ShopPageQuery.Edge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = NodeWrapperAdapter7.obj().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ShopPageQuery.WithEpisodeProducts(edges = edges)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ShopPageQuery.WithEpisodeProducts
  ) {
    // Always emits the edges key, with JSON null when the list is null, mirroring what fromJson
    // accepts.
    writer.name("edges")
    NodeWrapperAdapter7.obj().list().nullable()
      .toJson(writer, customScalarAdapters, value.edges)
  }
}
