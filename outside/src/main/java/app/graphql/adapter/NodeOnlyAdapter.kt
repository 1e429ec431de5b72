package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader2
import app.graphql.json.JsonWriter
import app.graphql.operations.CategoryQuery

/**
 * An edge with one nullable node and no required fields. An empty object yields an edge whose node
 * is null.
 */
public object NodeOnlyAdapter : Adapter<CategoryQuery.SpecialShopProductEdge> {
  public val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CategoryQuery.SpecialShopProductEdge {
    var node: CategoryQuery.SpecialShopProduct? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = Adapters.nullable(ObjectAdapter(ArchiveEpisodeAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CategoryQuery.SpecialShopProductEdge(
      node = node,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoryQuery.SpecialShopProductEdge) {
    writer.name("node")
    // A null node is written as JSON null through the nullable wrapper, so the key is always
    // present in the output.
    Adapters.nullable(ObjectAdapter(ArchiveEpisodeAdapter, true)).toJson(writer, customScalarAdapters, value.node)
  }
}
