/*
 * Converts CategoryQuery.SpecialShopProducts, whose only field is a list of edges. Each edge is
 * handled by NodeOnlyAdapter inside an unbuffered ObjectAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.operations.CategoryQuery

object ProgramEdgesAdapter : Adapter<CategoryQuery.SpecialShopProducts> {
  val responseNames = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CategoryQuery.SpecialShopProducts {
    var edges: List<CategoryQuery.SpecialShopProductEdge>? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // list().nullable() allows the edges list itself to be null, as it is when the key is null
        // or missing. It does not allow a null element within the list.
        0 -> edges = ObjectAdapter(NodeOnlyAdapter, false).list().nullable()
            .fromJson(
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
      // Mirrors the adapter chain in fromJson, so the written shape matches what reading accepts.
      ObjectAdapter(NodeOnlyAdapter, false)
          .list().nullable()
          .toJson(writer, customScalarAdapters, value.edges)
  }
}
