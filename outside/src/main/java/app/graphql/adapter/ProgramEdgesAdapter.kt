package app.graphql.adapter

import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.ObjectAdapter
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.lists.ListFieldReader
import app.graphql.lists.ListFieldWriter
import app.graphql.operations.CategoryQuery

object ProgramEdgesAdapter : Adapter<CategoryQuery.SpecialShopProducts> {
  /**
   * Only "edges" is selected, and any other index ends the read.
   */
  val responseNames = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategoryQuery.SpecialShopProducts {
    var edges: List<CategoryQuery.Edge?>? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // edges stays null when the key is absent, and each edge in the list may itself be null.
        0 -> edges = ListFieldReader
            .readList(Adapters.nullable(ObjectAdapter(NodeOnlyAdapter, false)),
            reader, customScalarAdapters)
        else ->   return CategoryQuery.SpecialShopProducts(
          edges = edges
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CategoryQuery.SpecialShopProducts
  ) {
      writer.name("edges")
      // The same nullable element adapter is used for reading and writing, so null edges
      // round-trip as JSON null.
      ListFieldWriter
          .list(Adapters.nullable(ObjectAdapter(NodeOnlyAdapter, false)))
          .toJson(writer, customScalarAdapters, value.edges)
  }
}
