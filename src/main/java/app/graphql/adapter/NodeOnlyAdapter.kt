/*
 * Converts CategoryQuery.SpecialShopProductEdge, an edge holding one optional node, to and from
 * JSON. ArchiveEpisodeAdapter reads and writes the node inside a buffered ObjectAdapter. The
 * single-entry RESPONSE_NAMES means only index 0 is ever matched.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery

public object NodeOnlyAdapter : Adapter<CategoryQuery.SpecialShopProductEdge> {
  public val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialShopProductEdge {
    var node: CategoryQuery.SpecialShopProduct? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null node pass as null.
        0 -> node = ObjectAdapter(ArchiveEpisodeAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Nothing is required, so even an empty edge object gives an edge with node null.
    return CategoryQuery.SpecialShopProductEdge(
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryQuery.SpecialShopProductEdge) {
    writer.name("node")
    // A null node is written as JSON null, without calling ArchiveEpisodeAdapter.
    ObjectAdapter(ArchiveEpisodeAdapter, true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
