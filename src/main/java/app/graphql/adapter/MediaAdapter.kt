/*
 * Turns a latest-recipe JSON object into LatestRecipe and back, combining __typename, an imageUrl
 * custom scalar and the RecipeFields fragment. fromJson reads the two named fields, rewinds, then
 * reads the same object again through RecipeFieldsAdapter. It therefore needs a reader that can
 * rewind, such as the buffered one that ChefAdapter supplies. toJson writes the two fields and
 * then the fragment's fields into the same open object.
 */
package app.graphql.adapter

import app.fragments.RecipeFieldsAdapter
import app.graphql.operations.ArchiveProgramsQuery.LatestRecipe
import app.model.UrlTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object MediaAdapter : Adapter<LatestRecipe> {
  val RESPONSE_NAMES: List<String> = listOf(
        "__typename", 
        "imageUrl"
      )


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestRecipe {
    var __typename: String? = null
    var imageUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // imageUrl goes through the adapter registered for UrlTypes.url rather than StringAdapter.
        // toJson looks up the same one, so both directions use the same conversion.
        1 -> imageUrl = customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // Rewind so the fragment adapter reads the same object
    reader.rewind()
    val recipeFields = RecipeFieldsAdapter.fromReader(reader, customScalarAdapters)
    return LatestRecipe(
      __typename = __typename!!,
      imageUrl = imageUrl!!,
      recipeFields = recipeFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatestRecipe) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("imageUrl")
    customScalarAdapters.responseAdapterFor<String>(UrlTypes.url).toJson(writer, customScalarAdapters, value.imageUrl)
    RecipeFieldsAdapter.toJson(writer, customScalarAdapters, value.recipeFields)
  }
}
