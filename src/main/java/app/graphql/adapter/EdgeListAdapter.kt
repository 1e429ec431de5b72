/*
 * Converts the recipeCardProducts connection of a ProgramDetailQuery between JSON and
 * RecipeCardProducts. The object holds only an optional edges array, and each element of that
 * array is handled by NodeHolderAdapter2 wrapped as an object adapter.
 */
package app.graphql.adapter

import app.graphql.operations.ProgramDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeListAdapter : Adapter<ProgramDetailQuery.RecipeCardProducts> {
  val RESPONSE_NAMES: List<String> = listOf("edges")

  /**
   * A missing edges key and an explicit JSON null both give null edges. A present array is read
   * element by element, and its elements are not declared nullable, so each must be an object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramDetailQuery.RecipeCardProducts {
    var edges: List<ProgramDetailQuery.Edge5>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = NodeHolderAdapter2.obj().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProgramDetailQuery.RecipeCardProducts(edges = edges)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProgramDetailQuery.RecipeCardProducts
  ) {
    // Writes the key even when edges is null, so the output always has an edges field, possibly
    // JSON null.
    writer.name("edges")
    NodeHolderAdapter2.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.edges)
  }
}
