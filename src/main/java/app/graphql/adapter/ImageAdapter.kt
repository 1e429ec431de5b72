/*
 * Reads and writes a LatestRecipeSummary of CategoryQuery. __typename and imageUrl are handled
 * here, and the RecipeFields fragment is read from the same object after a rewind and written into
 * it after imageUrl.
 */
package app.graphql.adapter

import app.fragments.ImageAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import app.fragments.RecipeFieldsAdapter
import app.graphql.operations.CategoryQuery.LatestRecipeSummary
import app.model.UrlTypes

object ImageAdapter : Adapter<LatestRecipeSummary> {

  val FIELD_NAMES = listOf(
    "__typename",
    "imageUrl",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): LatestRecipeSummary {
    var typename: String? = null
    var imageUrl: String? = null

    loop@ while(true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // imageUrl is a custom scalar, so its adapter is looked up by UrlTypes.url in the
        // CustomScalarAdapters passed in. toJson uses the same lookup, so both directions agree.
        1 -> imageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url)
          .fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewinding puts the reader back at the object's first field, so RecipeFieldsAdapter sees
    // every field, including the ones already read.
    reader.rewind()
    val recipeFields = RecipeFieldsAdapter.fromReader(reader, customScalarAdapters)

    // Both listed fields are required: a missing one stays null and !! throws.
    return LatestRecipeSummary(
      typename!!,
      imageUrl!!,
      recipeFields,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LatestRecipeSummary,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("imageUrl")
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url)
      .toJson(writer, customScalarAdapters, value.imageUrl)

    RecipeFieldsAdapter.FIELD_NAMES
    RecipeFieldsAdapter.toJson(writer, customScalarAdapters, value.recipeFields)
  }
}
