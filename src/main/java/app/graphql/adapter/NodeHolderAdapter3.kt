/*
 * Maps one edge of a LiveEcQuery recipe card connection, an object whose only field is node, to
 * and from RecipeCardEdge, and delegates the node itself to ProductImageAdapter.
 */
package app.graphql.adapter

import app.graphql.operations.LiveEcQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeHolderAdapter3 : Adapter<LiveEcQuery.RecipeCardEdge> {
  val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LiveEcQuery.RecipeCardEdge {
    var node: LiveEcQuery.RecipeCardNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the node object so ProductImageAdapter can rewind within it;
        // nullable() turns a JSON null node into null, which is also the result when the key is
        // absent.
        0 -> node = ProductImageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LiveEcQuery.RecipeCardEdge(node)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LiveEcQuery.RecipeCardEdge
  ) {
    writer.name("node")
    // Always writes the node key, emitting JSON null when the edge has no node.
    ProductImageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
